/*
 * Logs errors from the period-length text-change stream instead of letting them go unhandled.
 */
package com.dalverex.dayworkapp.presentation.resume.custom

import io.reactivex.functions.Consumer
import timber.log.Timber

object PeriodLengthErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e("Failed observing text changes on period length: ${error.message}")
    }
}
