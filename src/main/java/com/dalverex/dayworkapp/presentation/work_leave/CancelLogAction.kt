/*
 * RxJava completion callback that logs a debug line after cancellation.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import io.reactivex.functions.Action

object CancelLogAction : Action {
    override fun run() {
        timber.log.Timber.d("Successfully cancel Work Leave!")
    }
}
