/*
 * Adapts a Kotlin function into an RxJava Function whose apply returns its result.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import io.reactivex.functions.Function

class FunctionMapper<T, R>(private val function: (T) -> R): Function<T, R> {
    override fun apply(t: T): R {
        return function(t)
    }
}
