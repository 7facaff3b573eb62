/*
 * Uploads a local check-in/out photo for a full-time unit and returns its remote link.
 * buildUseCase first fetches the user ID and pairs it with the input. It then uploads the image to
 * a path built from user ID, unit ID and state, and maps the upload Result to Output. Any failure
 * ends the Single with an error.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import app.storage.paths.UploadPaths
import app.network.error.ApiException2.UnexpectedException
import app.upload.UploadRepository
import app.upload.UploadRepository.UploadResult
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class UploadWorkPhotoUseCase2 @Inject constructor(
        private val userRepository: UserRepository,
        private val fileUploader: UploadRepository,
) : SingleUseCase<UploadWorkPhotoUseCase2.Input, UploadWorkPhotoUseCase2.Output>() {

    override fun buildUseCase(param: Input): Single<out Output> = userRepository
            .getUserID()
            .map(InputPairMapper(param))
            .flatMap {
                fileUploader.upload(
                        src = param.imageUri,
                        des = UploadPaths.fullTimeCheckInOutPath(
                                userId = it.first,
                                id = param.fullTimeUnitId,
                                checkInOutState = param.state,
                        )
                ).map(UploadResultMapper)
            }

    /**
     * Pairs the user ID with the Input so the next step reads the ID as first, while the flatMap
     * still reads param directly.
     */
    private class InputPairMapper(private val param: Input) : Function<String, Pair<String, Input>>  {
        override fun apply(it: String) = it to param
    }

    private object UploadResultMapper : Function<Result<UploadResult>, Output> {
        override fun apply(o: Result<UploadResult>): Output = toOutput(o)

        /**
         * getOrThrow rethrows the error of a failed Result. On success with a null
         * downloadableLink, exceptionOrNull is null, so an UnexpectedException is thrown instead.
         */
        fun toOutput(o: Result<UploadResult>): Output {
            return Output(
                    remoteImageUri = o.getOrThrow().downloadableLink ?: throw o.exceptionOrNull()
                    ?: UnexpectedException("Failed on uploading check-in/out photo")
            )
        }
    }

    data class Input(
            val imageUri: String,
            val fullTimeUnitId: Int,
            val state: CheckInOutState
    )

    data class Output(
            val remoteImageUri: String,
    )
}
