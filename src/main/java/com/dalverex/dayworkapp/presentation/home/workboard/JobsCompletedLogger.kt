/*
 * An RxJava Action that logs a debug message when a jobs page fetch completes; callers share its
 * INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Action
import timber.log.Timber

internal class JobsCompletedLogger : Action {
    override fun run() {
        Timber.d("Fetch jobs completed")
    }

    companion object {
        @JvmField
        val INSTANCE = JobsCompletedLogger()
    }
}
