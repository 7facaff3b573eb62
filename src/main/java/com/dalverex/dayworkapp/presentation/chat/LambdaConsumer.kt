/*
 * File-private RxJava Consumer that runs a lambda on each item and ignores its return value.
 */
package com.dalverex.dayworkapp.presentation.chat

import io.reactivex.functions.Consumer

private class LambdaConsumer(private val callback: (Any) -> Any?) : Consumer<Any> {

    override fun accept(t: Any) {
        callback(t)
    }
}
