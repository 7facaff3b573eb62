/*
 * Derives the UI PatientCaseState of a patient case from its patient state, the transporter state
 * and the hospital's features. Both when expressions lack an else branch, so they compile only
 * while every PatientState and TransporterState value is covered. A new value in either type needs
 * a branch here.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase

import javax.inject.Inject
import app.delivery.hospital.CaseFeature
import app.delivery.hospital.HospitalEntity
import app.delivery.hospital.PatientCaseEntity
import app.delivery.hospital.PatientState
import app.delivery.hospital.TransporterState
import io.reactivex.functions.Function3

class ScanSession @Inject constructor() : Function3<PatientCaseEntity, TransporterState, HospitalEntity, PatientCaseState> {
    override fun apply(
        input1: PatientCaseEntity,
        input2: TransporterState,
        input3: HospitalEntity,
    ): PatientCaseState {
        return when (input1.state) {
            PatientState.PatientStateOne -> {
                // For PatientStateOne, only TransporterStateOne gives Unclaimed, and the other
                // three transporter states give Claimable.
                when (input2) {
                    TransporterState.TransporterStateOne ->
                        PatientCaseState.Unclaimed
                    TransporterState.TransporterStateTwo,
                    TransporterState.TransporterStateThree,
                    TransporterState.TransporterStateFour,
                    ->
                        PatientCaseState.Claimable
                }
            }

            PatientState.PatientStateTwo -> PatientCaseState.Cancellable
            // A case is special here only when the hospital has CreateCaseFeature and the case has
            // an escort case.
            PatientState.PatientStateThree ->
                PatientCaseState.BeingPrepared(
                    isSpecialCase =
                        input3.features.contains(CaseFeature.CreateCaseFeature) &&
                            input1.escortCase != null,
                )

            // AdminEvaluationFeature alone also marks a case special at this point. A hospital
            // with only that feature and no escort case gives true here but false for
            // BeingPrepared.
            PatientState.PatientStateFour ->
                PatientCaseState.BeingSent(
                    isSpecialCase =
                        (
                            input3.features.contains(CaseFeature.CreateCaseFeature) &&
                                input1.escortCase != null
                        ) ||
                            input3.features.contains(CaseFeature.AdminEvaluationFeature),
                )

            PatientState.PatientStateFive -> PatientCaseState.Rated
        }
    }
}
