/*
 * Logs a failed detail send and swallows it, since the presenter has already posted the failure
 * event.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SendMoreDetailErrorObserver : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e("Failed on sending more detail: ${t?.message}, but ignores it anyway.")
    }

}
