/*
 * Wraps a Unit-returning lambda as an RxJava Consumer. Being private, it is visible only in this
 * file.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Consumer

private class InvokeConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {
    override
    fun accept(t: Any) {
        callback.invoke(t)
    }
}
