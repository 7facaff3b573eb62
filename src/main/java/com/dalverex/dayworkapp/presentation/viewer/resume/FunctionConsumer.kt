/*
 * Adapts a Kotlin function into an RxJava Consumer called on each accept.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
