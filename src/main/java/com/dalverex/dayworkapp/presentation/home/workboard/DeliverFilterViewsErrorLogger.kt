/*
 * An error consumer for the stream that delivers filter views, logging the throwable's message at
 * error level; callers use its shared INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class DeliverFilterViewsErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("Failed on delivering filter views: ${t.message}")
    }

    companion object {
        @JvmField
        val INSTANCE = DeliverFilterViewsErrorLogger()
    }
}
