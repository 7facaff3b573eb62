/*
 * Adapts a Kotlin lambda to an RxJava Consumer by invoking it in accept.
 */
package com.dalverex.dayworkapp.presentation.summary_interview

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        return function.invoke(t)
    }
}
