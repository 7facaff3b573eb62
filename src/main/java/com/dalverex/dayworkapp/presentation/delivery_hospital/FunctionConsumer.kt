/*
 * Adapts a Kotlin lambda to RxJava's Consumer, and whatever the lambda returns is discarded.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Consumer

class FunctionConsumer(private val callback: (Any) -> Any) : Consumer<Any> {
    override
    fun accept(t: Any) {
        callback.invoke(t)
    }
}
