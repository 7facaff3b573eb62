/*
 * An RxJava Action that logs a debug message once job categories finish fetching, shared through
 * one INSTANCE.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.functions.Action
import timber.log.Timber

internal class CategoriesFetchCompletedLogger : Action {
    override fun run() {
        Timber.d("Fetch jobs categories completed")
    }

    companion object {
        @JvmField val INSTANCE = CategoriesFetchCompletedLogger()
    }
}
