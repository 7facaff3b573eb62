package com.dalverex.dayworkapp.presentation.work_leave

import io.reactivex.functions.Consumer

// Errors are already handled earlier in the chain; this only swallows them at subscribe.
object IgnoreError : Consumer<Throwable> {
    /**
     * Left empty on purpose; the error was already shown by doOnError upstream.
     */
    override fun accept(e: Throwable) {
    }
}
