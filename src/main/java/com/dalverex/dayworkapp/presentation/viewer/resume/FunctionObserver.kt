/*
 * Adapts a Kotlin function into a LiveData Observer, invoked with each changed value.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
