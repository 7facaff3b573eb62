package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import android.util.Patterns
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Use case responsible for taking user confirmation info and pushing it
 * through the user repository
 **/
class UpdateUserPersonalInfoUseCase @Inject constructor(
    private val updateUserProfileImageUseCase: UploadProfileImageUseCase,
    private val userRepository: UserRepository
) : CompletableUseCase<UserConfirmDataEntity>() {

    private fun createProfileImageTransformer():
        SingleTransformer<UserConfirmDataEntity, UserConfirmDataEntity> {
        // Only a non-blank value that is not a web URL is treated as a local file and uploaded.
        return SingleTransformer {
            it.flatMap { user: UserConfirmDataEntity ->
                val imageLocalUri = user.profileImageUri
                if (imageLocalUri.isNullOrBlank() || Patterns.WEB_URL.matcher(imageLocalUri)
                    .matches()
                ) {
                    // Blank image URI is cleared, web URLs are kept as they are
                    return@flatMap Single.just(
                        if (imageLocalUri != null && imageLocalUri.isBlank())
                            user.copy(profileImageUri = null)
                        else user
                    )
                }
                // Upload new profile image
                updateUserProfileImageUseCase.execute(imageLocalUri).map {
                    // Update user data with new image URI
                    user.copy(profileImageUri = it)
                }
            }
        }
    }

    override fun buildUseCase(param: UserConfirmDataEntity): Completable {
        // Wrapping the param in a Single lets the image step run inside the same chain before the
        // update.
        return Single.just(param)
            .compose(createProfileImageTransformer())
            // Propagate completable
            .flatMapCompletable(userRepository::updateUserPersonalInfo)
    }
}
