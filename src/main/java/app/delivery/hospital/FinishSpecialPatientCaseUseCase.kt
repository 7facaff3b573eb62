/*
 * Finishes a special patient case through the repository and turns the repository's Completable
 * into a Single carrying one success value.
 */
package app.delivery.hospital

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class FinishSpecialPatientCaseUseCase @Inject constructor(
    private val deliveryHospitalRepository: DeliveryHospitalRepository
) : SingleUseCase<FinishSpecialPatientCaseUseCase.Input, FinishSpecialPatientCaseUseCase.FinishCaseResult>() {

    override fun buildUseCase(param: Input): Single<FinishCaseResult> {
        // toSingle emits FinishCaseSuccess only after the repository Completable completes; an
        // error from it becomes the Single's error instead.
        return deliveryHospitalRepository.finishSpecialPatientCase(param)
            .toSingle { FinishCaseResult.FinishCaseSuccess }
    }

    sealed class FinishCaseResult {
        object FinishCaseSuccess : FinishCaseResult()
    }

    /**
     * qrCode, manualCode and note are nullable and go to the repository as given.
     */
    data class Input(
        val hospitalCaseID: Int,
        val isEscortCase: Boolean,
        val qrCode: String?,
        val manualCode: String?,
        val note: String?
    )

}
