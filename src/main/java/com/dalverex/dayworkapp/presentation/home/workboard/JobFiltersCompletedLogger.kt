/*
 * An RxJava Action that logs a debug message when the job filters fetch completes, shared as one
 * INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Action
import timber.log.Timber

internal class JobFiltersCompletedLogger : Action {
    override fun run() {
        Timber.d("Fetch jobs filters completed")
    }

    companion object {
        @JvmField val INSTANCE = JobFiltersCompletedLogger()
    }
}
