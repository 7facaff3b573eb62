/*
 * An RxJava Action that logs a debug message when the registered jobs fetch completes, shared
 * through INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Action
import timber.log.Timber

internal class RegisteredJobsCompletedLogger : Action {
    override fun run() {
        Timber.d("Fetch part/full-time registered jobs completed")
    }

    companion object {
        @JvmField val INSTANCE = RegisteredJobsCompletedLogger()
    }
}
