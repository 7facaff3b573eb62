/*
 * Maps a hospital job and its patient cases to the attendance state a screen shows, as an RxJava
 * Function that can be used in a map step. It reduces the inputs to two flags and the current
 * check-in type, lets AttendanceStateResolver pick the action, and passes the job's ids along with
 * it.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance

import javax.inject.Inject
import app.delivery.hospital.DeliveryHospitalJobEntity
import app.delivery.hospital.PatientCaseEntity
import app.delivery.hospital.PatientState
import app.delivery.hospital.TransporterState
import io.reactivex.functions.Function

class AttendanceMapper @Inject constructor() : Function<Pair<DeliveryHospitalJobEntity, List<PatientCaseEntity>>, AttendanceState> {
    override fun apply(input: Pair<DeliveryHospitalJobEntity, List<PatientCaseEntity>>): AttendanceState {
        val (hospitalJobEntity, patientCasesEntity) = input
        val isTransporterStateOne = hospitalJobEntity.transporterEntity.transporterState == TransporterState.TransporterStateOne
        // True when at least one case is in PatientStateTwo or PatientStateFour; an empty list
        // gives false.
        val hasOngoingCase = patientCasesEntity.any { it.state in arrayOf(PatientState.PatientStateTwo, PatientState.PatientStateFour) }
        val attendanceState = AttendanceStateResolver.resolve(
            isTransporterStateOne,
            hasOngoingCase,
            hospitalJobEntity.attendanceEntity.currentCheckedInOutType
        )
        return AttendanceState(
            hospitalJobEntity.transporterHospitalId,
            hospitalJobEntity.attendanceEntity.attendanceId,
            attendanceState,
        )

    }
}
