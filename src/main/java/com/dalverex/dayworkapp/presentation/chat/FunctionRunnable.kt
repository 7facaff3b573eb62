/*
 * Adapts a no-argument Kotlin lambda into an RxJava Action that calls it.
 */
package com.dalverex.dayworkapp.presentation.chat

import io.reactivex.functions.Action

internal fun FunctionRunnable(block: () -> Unit) = Action { block() }
