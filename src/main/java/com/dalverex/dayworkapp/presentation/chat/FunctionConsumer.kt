/*
 * Adapts a Kotlin lambda into an RxJava Consumer that calls it.
 */
package com.dalverex.dayworkapp.presentation.chat

import io.reactivex.functions.Consumer

internal fun <T> FunctionConsumer(block: (T) -> Unit) = Consumer<T> { t -> block(t) }
