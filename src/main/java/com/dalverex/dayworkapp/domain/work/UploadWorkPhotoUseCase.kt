/*
 * Uploads a check-in/out photo and returns its remote link. The user's ID is fetched first and
 * paired with the input. It is then used with the work unit ID and the check-in/out state to build
 * the destination path. The upload result is mapped to Output or turned into an error.
 */
package com.dalverex.dayworkapp.domain.work

import app.attendance.checkinout.CheckInCheckOutState
import app.network.error.ApiException2
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import app.upload.UploadRepository.UploadResult
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class UploadWorkPhotoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) : SingleUseCase<UploadWorkPhotoUseCase.Input, UploadWorkPhotoUseCase.Output>() {

    override fun buildUseCase(param: Input): Single<Output> =
        userRepository.getUserID()
            .map(PairWithInputMapper(param))
            .flatMap {
                fileUploader.upload(
                    src = param.imageUri,
                    des = UploadPaths.checkInOutImagePath(
                        id = param.workUnitId,
                        userId = it.first,
                        checkInOutState = param.state
                    )
                ).map(UploadResultMapper)
            }

    data class Output(
        val remoteImageUri: String
    )

    private class PairWithInputMapper(
        private val attachPhotoParams: Input
    ) : Function<String, Pair<String, Input>> {
        override fun apply(userId: String) = userId to attachPhotoParams
    }

    // A failed upload rethrows its error; a success without a link is reported as unexpected
    private object UploadResultMapper : Function<Result<UploadResult>, Output> {
        /**
         * getOrThrow() rethrows a failed Result's exception; on success exceptionOrNull() is null,
         * so a missing downloadableLink falls through to UnexpectedException.
         */
        override fun apply(result: Result<UploadResult>): Output =
            Output(
                result.getOrThrow().downloadableLink
                    ?: throw (result.exceptionOrNull()
                        ?: ApiException2.UnexpectedException("Failed on uploading check-in/out photo"))
            )
    }

    /**
     * imageUri is passed to the uploader as the upload source.
     */
    data class Input(
        val imageUri: String,
        val workUnitId: Int,
        val state: CheckInCheckOutState
    )

}
