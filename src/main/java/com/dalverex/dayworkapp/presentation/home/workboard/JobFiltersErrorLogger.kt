/*
 * Logs at error level, with the throwable's message, when fetching job filters fails; used as an
 * RxJava error consumer through INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class JobFiltersErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("Failed on fetching jobs filters: ${t.message}")
    }

    companion object {
        @JvmField val INSTANCE = JobFiltersErrorLogger()
    }
}
