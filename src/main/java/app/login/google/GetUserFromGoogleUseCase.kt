/*
 * Builds a UserRaw for the signed-in Firebase user, adding the photo URL and display name from the
 * Google account in the sign-in result intent when that account can be read. All work runs inside
 * Single.create, so anything thrown there becomes an error of the Single, and errors then pass
 * through mapSingleNetworkErrors.
 */
package app.login.google

import javax.inject.Inject
import app.network.error.ApiException2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.user.UserRaw
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Uses fields of Google account object to create UserRaw object.
 */
class GetUserFromGoogleUseCase @Inject constructor(
    private val fireBaseUserProvider: FireBaseUserProvider
) : SingleUseCase<SignInIntentParam, UserRaw>() {

    override fun buildUseCase(param: SignInIntentParam): Single<out UserRaw> {
        return Single.create { emitter: SingleEmitter<UserRaw> ->
            val user = fireBaseUserProvider.getFireBaseUser()
            val id: String? = user?.uid
            var imageUrl: String? = null
            // getResult throws if the sign-in task failed, and Single.create turns that into
            // onError, so account is null here only when the task result itself is null.
            val account: GoogleSignInAccount? = GoogleSignIn
                .getSignedInAccountFromIntent(param.intent)
                ?.getResult(ApiException::class.java)
            if (id != null && account != null) {

                val imageUrlSource = account.photoUrl?.toString()
                val name: String? = account.displayName
                // Swaps the size segment in the photo URL, e.g. "abc/s96-c/p.jpg" becomes
                // "abc/s400-c/p.jpg"; a URL without "s96-c" is kept unchanged.
                try {
                    //s96 -> s400
                    imageUrl = imageUrlSource?.replace("s96-c", "s400-c")
                } catch (e: Exception) {
                    timber.log.Timber.w("Failed to modify profile image url: ${e.message}")
                    // Falls back to the unmodified URL so the user is still emitted.
                    imageUrl = imageUrlSource
                }

                emitter.onSuccess(
                    UserRaw(
                        user_id = id,
                        image_url = imageUrl,
                        first_name = name
                    )
                )
            } else if (id != null && account == null) {
                // A Firebase user exists but no Google account was read, so only the id is filled
                // and the other fields keep their UserRaw defaults.
                emitter.onSuccess(
                    UserRaw(
                        user_id = id
                    )
                )
            } else {
                // Without a Firebase uid no user can be built, whether or not an account was read.
                emitter.onError(ApiException2.ParseException)
            }

        }.compose(mapSingleNetworkErrors())
    }
}
