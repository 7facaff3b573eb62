/*
 * Logs the message of any error from the location upload chain; it only logs and does not handle
 * it.
 */
package com.dalverex.dayworkapp.presentation.delivery.service

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LogErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e("Failed on updating delivery location: ${error.message}")
    }
}
