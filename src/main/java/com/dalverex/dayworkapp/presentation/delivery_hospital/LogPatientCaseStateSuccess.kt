/*
 * Logs the case id captured at construction, ignoring the result, after a state change succeeds;
 * doOnSuccess has already reloaded and set any event by then.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import app.delivery.hospital.PatientCaseUpdater
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import io.reactivex.functions.Consumer

internal class LogPatientCaseStateSuccess(
    private val patientItem: PatientCaseItem
) : Consumer<PatientCaseUpdater.CaseUpdateResult> {
    override fun accept(result: PatientCaseUpdater.CaseUpdateResult?) {
        timber.log.Timber.d("Successfully change patient case state no: ${patientItem.patientCaseId}!")
    }
}
