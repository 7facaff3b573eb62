/*
 * Error consumer that logs the throwable's message at error level when removing a filter fails;
 * callers pass its shared INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class RemoveFilterErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("Failed on remove filter: ${t.message}")
    }

    companion object {
        @JvmField val INSTANCE = RemoveFilterErrorLogger()
    }
}
