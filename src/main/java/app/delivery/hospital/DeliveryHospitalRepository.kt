/*
 * Declares the data operations behind hospital delivery: reads return Single, and commands return
 * a Completable that only signals success or failure. CheckInOutUseCase and
 * SpecialPatientCaseUseCase upload photos themselves and pass the resulting links here, not local
 * files.
 */
package app.delivery.hospital

import app.delivery.hospital.EditPatientHospitalIdUseCase.Input as EditPatientHospitalIdInput
import app.delivery.hospital.FinishSpecialPatientCaseUseCase.Input as FinishCaseInput
import app.delivery.hospital.PatientCaseUpdater.CaseUpdateResult
import io.reactivex.Completable
import io.reactivex.Single

interface DeliveryHospitalRepository {
    fun getJob(): Single<DeliveryHospitalJobEntity>
    fun getPatientCases(): Single<List<PatientCaseEntity>>
    fun startSendingPatient(patientCaseId: Int): Completable
    fun finishPatientCase(
        hospitalCaseId: Int,
        hospitalId: Int
    ): Completable

    fun claimPatientCase(patientCaseId: Int): Completable
    fun cancelPatientCase(patientCaseId: Int): Completable
    fun editPatientHospitalId(input: EditPatientHospitalIdInput): Completable
    fun finishSpecialPatientCase(input: FinishCaseInput): Completable
    fun reportPatternNotFound(pattern: String): Completable
    fun resetStateWhenLogout(): Completable
    /**
     * The result is PreparedToSendResult, or PatientHospitalIdNotMatched when the server does not
     * accept the hospital id; other failures come through the Single's error path.
     */
    fun prepareToSend(
        hospitalId: Int,
        attachedPhotoUri: String
    ): Single<CaseUpdateResult>

    fun createSpecialPatientCase(
        isAppointment: Boolean,
        resultUploadImageUrl: String?
    ): Completable

    /**
     * CheckInOutUseCase rejects a null latestAttendanceId before calling this.
     * resultUploadImageUrl is null when no photo was given or the upload yielded no link.
     */
    fun checkOut(
        transporterHospitalId: Int,
        resultUploadImageUrl: String?,
        latestAttendanceId: Int?
    ): Completable

    /**
     * Receives the same nullable photo link as checkOut but no attendance id.
     */
    fun checkIn(
        transporterHospitalId: Int,
        resultUploadImageUrl: String?
    ): Completable
}
