package com.dalverex.dayworkapp.presentation.chat

import androidx.lifecycle.Observer

/**
 * Observer that forwards each change to [callback].
 */
class FunctionObserver(private val callback: ((data: Any?) -> Any?)) : Observer<Any?> {
    /**
     * Forwards the value as it is, including null, and drops the callback's return value.
     */
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
