/*
 * Logs errors from the period-unit label text-change stream instead of letting them go unhandled.
 */
package com.dalverex.dayworkapp.presentation.resume.custom

import io.reactivex.functions.Consumer
import timber.log.Timber

object PeriodUnitErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e("Failed observing text changes on pertiod type: ${error.message}")
    }
}
