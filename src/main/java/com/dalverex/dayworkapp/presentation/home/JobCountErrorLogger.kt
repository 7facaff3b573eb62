/*
 * Consumes errors from the job-count badge stream in HomeActivity.observeBadges and logs them with
 * Timber.
 */
package com.dalverex.dayworkapp.presentation.home

import io.reactivex.functions.Consumer

object JobCountErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.e("Failed on observing waiting jobs units count: ${t.message}")
    }
}
