/*
 * Logs errors from the company-name text-change stream instead of letting them go unhandled.
 */
package com.dalverex.dayworkapp.presentation.resume.custom

import io.reactivex.functions.Consumer
import timber.log.Timber

object CompanyNameErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e("Failed observing text changes on company name: ${error.message}")
    }
}
