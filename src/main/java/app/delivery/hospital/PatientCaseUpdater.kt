/*
 * Moves a patient case to a target state by choosing the matching repository call, and maps each
 * Completable reply to a fixed CaseUpdateResult. The target state alone picks the call. The
 * hospital id is read only for the third state and the rating only for the fifth, so callers must
 * fill the field that their state needs.
 */
package app.delivery.hospital

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class PatientCaseUpdater @Inject constructor(
    private val deliveryHospitalRepository: DeliveryHospitalRepository
) : SingleUseCase<PatientCaseUpdater.Input, PatientCaseUpdater.CaseUpdateResult>() {

    /**
     * patientCaseId and targetState are read by every branch.
     */
    data class Input(
        val patientCaseId: Int,
        val targetState: PatientState,
        val patientHospitalId: String?,
        val ratingPoint: Int?
    )

    sealed class CaseUpdateResult {
        object ClaimedSuccessfully : CaseUpdateResult()
        object PreparedToSendResult : CaseUpdateResult()
        data class PatientHospitalIdNotMatched(
            val patientTokenThatNotFound: String
        ) : CaseUpdateResult()
        object CanceledSuccessfully : CaseUpdateResult()
        object FinishSuccessfully : CaseUpdateResult()
        object StartedSendingCase: CaseUpdateResult()
    }

    /**
     * The when has no else, so it must cover every PatientState. A missing hospital id or rating
     * throws while the Single is being built, before any request is sent, rather than arriving as
     * a Single error.
     */
    override fun buildUseCase(param: Input): Single<out CaseUpdateResult> {
        return when (param.targetState) {
            PatientState.PatientStateOne -> {
                deliveryHospitalRepository.cancelPatientCase(param.patientCaseId)
                    .toSingle { CaseUpdateResult.CanceledSuccessfully }
            }
            PatientState.PatientStateTwo -> {
                deliveryHospitalRepository.claimPatientCase(param.patientCaseId)
                    .toSingle { CaseUpdateResult.ClaimedSuccessfully }
            }
            // This branch returns the repository's Single without a toSingle mapping, so
            // prepareToSend decides which CaseUpdateResult comes back.
            PatientState.PatientStateThree -> {
                param.patientHospitalId?.let {
                    deliveryHospitalRepository.prepareToSend(
                        param.patientCaseId,
                        it
                    )
                } ?: throw ApiException2.UnexpectedException("Patient hospital id must not be null!")
            }
            PatientState.PatientStateFour -> {
                deliveryHospitalRepository.startSendingPatient(
                    param.patientCaseId
                ).toSingle { CaseUpdateResult.StartedSendingCase }
            }
            PatientState.PatientStateFive -> {
                param.ratingPoint?.let {
                    deliveryHospitalRepository.finishPatientCase(
                        param.patientCaseId,
                        it
                    ).toSingle { CaseUpdateResult.FinishSuccessfully }
                } ?: throw ApiException2.UnexpectedException("Rating point must not be empty!")
            }
        }
    }
}
