/*
 * Completion action for check-in/out that only logs; checkInOut's doOnComplete has set its status
 * before this.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Action

internal object LogTransporterAttendanceSuccess : Action {
    override fun run() {
        timber.log.Timber.d("Successfully change transporter attendance state!")
    }
}
