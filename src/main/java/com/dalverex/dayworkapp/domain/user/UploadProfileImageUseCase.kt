package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Uploads profile image to the user's profile path and updates the
 * user's profile image with the uploaded link
 **/
class UploadProfileImageUseCase @Inject constructor(
    private val fileUploader: UploadRepository,
    private val userRepository: UserRepository,
) : SingleUseCase<String, String>() {

    override fun buildUseCase(param: String): Single<String> {
        // The upload path is built from the stored user ID, so it must be available before
        // uploading.
        return userRepository.getUserID()
            .flatMap { userId ->
                fileUploader.upload(
                    param,
                    UploadPaths.profilePath(userId),
                )
            }
            .map {
                // getOrThrow turns a failed upload into an error, so the profile image is never
                // updated with a missing link.
                it.getOrThrow().downloadableLink
            }
            .flatMap(userRepository::updateUserProfileImage)
    }
}
