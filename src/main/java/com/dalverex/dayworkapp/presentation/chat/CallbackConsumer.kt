/*
 * Adapts a Kotlin lambda to an RxJava Consumer, discarding whatever the lambda returns.
 */
package com.dalverex.dayworkapp.presentation.chat

import io.reactivex.functions.Consumer

class CallbackConsumer(private val callback: (Any) -> Any?) : Consumer<Any> {

    override fun accept(t: Any) = callback(t).let { }

}
