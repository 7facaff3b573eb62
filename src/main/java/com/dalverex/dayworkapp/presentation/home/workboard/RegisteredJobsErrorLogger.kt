/*
 * Error consumer that logs the throwable's message when fetching part/full-time registered jobs
 * fails, shared as a single stateless INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class RegisteredJobsErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("Failed on fetching part/full-time registered jobs: ${t.message}")
    }

    companion object {
        @JvmField val INSTANCE = RegisteredJobsErrorLogger()
    }
}
