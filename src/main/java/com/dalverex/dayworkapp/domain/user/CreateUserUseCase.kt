package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import android.os.Build
import app.storage.paths.UploadPaths
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.user.UserRaw
import io.reactivex.Single
import io.reactivex.SingleTransformer
import timber.log.Timber

/**
 * Use case responsible for taking a user form through the following steps:
 *  - Obtain a FireBase token
 *  - Upload profile image, if any
 *  - Save user coming info on server
 **/
class CreateUserUseCase @Inject constructor(
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) : SingleUseCase<UserRaw, UserRaw>() {

    /**
     * Fills additional values in user raw which are OS related
     **/
    private fun prepareRawUser(rawUser: UserRaw): UserRaw {
        // Works on a copy so the caller's form object keeps its own OS fields; the copy is what
        // gets uploaded and sent.
        return rawUser.copy().apply {
            ios = false
            ios_version = ""
            android = true
            // An unreadable SDK version is logged and sent as an empty string rather than failing
            // user creation.
            android_version =
                try {
                    Build.VERSION.SDK_INT.toString()
                } catch (e: Exception) {
                    Timber.w("Cannot get sdk version: ${e.message}")
                    ""
                }
        }
    }

    /**
     * Checks if user has a profile image URI and uploads it to accessible storage
     **/
    private fun createImageUploadTransformer(
    ): SingleTransformer<Pair<UserRaw, String>, Pair<UserRaw, String>> {
        return SingleTransformer {
            // The token rides along in the pair only so the chain waits for it; it is dropped
            // before the server call.
            it.flatMap { (user, fireLoaderToken) ->
                val imageUrl = user.image_url
                // With no image the user passes through unchanged and no upload is attempted.
                if (imageUrl == null) {
                    return@flatMap Single.just(user to fireLoaderToken)
                } else {
                    // Only a successful upload replaces image_url with the downloadable link;
                    // otherwise the local value stays.
                    fileUploader
                        .upload(imageUrl, UploadPaths.profilePath(user.user_id))
                        .map {
                            // A failed upload keeps the user as it is
                            when (val uploaded = it.getOrNull()) {
                                null -> user to fireLoaderToken
                                else ->
                                    user.copy(
                                        image_url = uploaded.downloadableLink,
                                    ) to fireLoaderToken
                            }
                        }
                }
            }
        }
    }

    /**
     * Emits the user as sent to the server, including any uploaded image link, not the server's
     * reply.
     */
    override fun buildUseCase(param: UserRaw): Single<out UserRaw> {
        val newRawUser = prepareRawUser(param)
        // Create user on server, once token fetched and image uploaded
        return getUserFireBaseToken.execute(Placeholder()).map {
            // requireData() on the token result makes a missing token fail the whole chain before
            // any upload or server call.
            newRawUser to it.requireData()
        }.compose(createImageUploadTransformer())
            .flatMap { (user, _) ->
                // Create user on server and emit the prepared user
                userRepository.createUserOnRemote(user).map { user }
            }
    }
}
