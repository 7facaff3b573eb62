/*
 * A doOnSubscribe consumer that logs a debug message when a jobs fetch is subscribed, ignoring the
 * Disposable it receives, which may be null.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class JobsFetchingLogger : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        Timber.d("Fetching jobs")
    }

    companion object {
        @JvmField val INSTANCE = JobsFetchingLogger()
    }
}
