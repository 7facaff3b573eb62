/*
 * Six display states that a patient case row switches on; the two in-progress states also carry a
 * special-case flag.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase

sealed class PatientCaseState {
    object Unclaimed: PatientCaseState()
    object Claimable: PatientCaseState()
    object Cancellable: PatientCaseState()
    data class BeingPrepared(val isSpecialCase: Boolean): PatientCaseState()
    data class BeingSent(val isSpecialCase: Boolean): PatientCaseState()
    object Rated: PatientCaseState()
}
