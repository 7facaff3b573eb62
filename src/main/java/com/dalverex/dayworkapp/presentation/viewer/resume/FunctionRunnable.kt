/*
 * Wraps a no-argument Kotlin function as an RxJava Action that calls it on run.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import io.reactivex.functions.Action

class FunctionRunnable(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}
