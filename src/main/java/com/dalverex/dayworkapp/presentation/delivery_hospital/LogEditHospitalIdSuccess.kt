/*
 * Completion action that logs the edited case's id at debug level; the reload happens upstream.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Action

internal class LogEditHospitalIdSuccess(private val patientCaseId: Int) : Action {
    override fun run() {
        timber.log.Timber.d("Successfully edit patient hospital id: ${patientCaseId}!")
    }
}
