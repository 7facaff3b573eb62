/*
 * Backs ongoingCases, keeping Cancellable cases and BeingSent or BeingPrepared with either flag;
 * Unclaimed and Claimable go to caseList, Rated to doneCases. Membership uses equals against the
 * instances listed, so a flagged state matches only when it equals one built here.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import androidx.arch.core.util.Function
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseState

internal class PendingCaseFilter :
    Function<List<PatientCaseItem>, List<PatientCaseItem>> {
    override fun apply(t: List<PatientCaseItem>): List<PatientCaseItem> {
        return t.filter {
            it.state in
                    arrayOf(
                        PatientCaseState.Cancellable,
                        PatientCaseState.BeingSent(true),
                        PatientCaseState.BeingSent(false),
                        PatientCaseState.BeingPrepared(true),
                        PatientCaseState.BeingPrepared(false)
                    )
        }
    }
}
