/*
 * Creates a special patient case that needs its photo uploaded first. buildUseCase pairs the user
 * id with the input and uploads attachedPhotoUri to a path built from hospitalId and the user id.
 * It copies the link into resultUploadImageUrl and asks the repository to create the case.
 * Completion is turned into Success.
 */
package app.delivery.hospital

import javax.inject.Inject
import app.network.error.ApiException2
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class SpecialPatientCaseUseCase @Inject constructor(
    private val deliveryHospitalRepository: DeliveryHospitalRepository,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) :
    SingleUseCase<SpecialPatientCaseUseCase.Input, SpecialPatientCaseUseCase.SpecialPatientCaseResult>() {
    override fun buildUseCase(param: Input): Single<out SpecialPatientCaseResult> {
        return Singles
            .zip(userRepository.getUserID(), Single.just(param))
            .flatMap {
                val userId = it.first
                val input = it.second
                val targetPath =
                    UploadPaths.hospitalCreatedCaseAttachedPhotoPath(param.hospitalId, userId)

                // Unlike check-in, the photo is required. The link is used if present; otherwise
                // the upload's exception is rethrown. A result with neither becomes
                // UnexpectedException(null), and any of these errors ends the chain before
                // createSpecialPatientCase.
                fileUploader.upload(input.attachedPhotoUri, targetPath)
                    .map { result ->
                        result.getOrNull()?.downloadableLink
                            ?: result.exceptionOrNull()?.let { throw it }
                            ?: throw ApiException2.UnexpectedException(null)
                    }
                    .map {
                        input.copy(
                            resultUploadImageUrl = it
                        )
                    }
            }
            .flatMapCompletable {
                deliveryHospitalRepository
                    .createSpecialPatientCase(it.isAppointment, it.resultUploadImageUrl)
            }
            .toSingle { SpecialPatientCaseResult.Success }
    }

    /**
     * Success is the only case, so the Single either emits it or fails.
     */
    sealed class SpecialPatientCaseResult {
        object Success : SpecialPatientCaseResult()
    }

    data class Input(
        val isAppointment: Boolean,
        val attachedPhotoUri: String,
        val hospitalId: Int,
        val resultUploadImageUrl: String? = null
    )
}
