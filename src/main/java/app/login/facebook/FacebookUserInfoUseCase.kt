/*
 * Builds a UserRaw for a newly signed-in Facebook user from the current Firebase uid and Facebook
 * profile data. It sends an asynchronous Graph API "me" request. The callback emits a UserRaw with
 * the email and a 400x400 profile picture URI. If parsing fails or no JSON object arrives, it
 * emits a partial UserRaw with only the uid and picture instead of an error. Errors come from a
 * missing Firebase user or from a throw while building or sending the request.
 */
package app.login.facebook

import javax.inject.Inject
import android.os.Bundle
import app.network.error.ApiException2
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.user.UserRaw
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider
import io.reactivex.Single
import org.json.JSONObject

class FacebookUserInfoUseCase @Inject constructor(
    private val fireBaseUserProvider: FireBaseUserProvider
) : SingleUseCase<AccessToken, UserRaw>() {

    override fun buildUseCase(param: AccessToken): Single<out UserRaw> {
        // The uid is read at subscription, so the user must already be signed in to Firebase,
        // which FacebookLoginUseCase does before calling this.
        return Single
            .create<UserRaw> { emitter ->
                fireBaseUserProvider.getFireBaseUser()?.uid?.let { uid ->
                    try {
                        val request: GraphRequest =
                            GraphRequest.newMeRequest(
                                param,
                                GraphRequest.GraphJSONObjectCallback { jsonObject: JSONObject?, response: GraphResponse? ->
                                    jsonObject?.let {
                                        // getString throws JSONException when the response has no
                                        // email field, which lands in the catch below.
                                        try {
                                            emitter.onSuccess(
                                                UserRaw(
                                                    user_id = uid,
                                                    email = jsonObject.getString("email"),
                                                    image_url = Profile.getCurrentProfile()
                                                        ?.getProfilePictureUri(400, 400)
                                                        ?.toString()
                                                )
                                            )
                                        } catch (fail: Exception) {
                                            // This fallback keeps the uid but drops the email, and
                                            // it requests the picture URI at 200x200 rather than
                                            // 400x400.
                                            val facebookProfile = Profile.getCurrentProfile()
                                            timber.log.Timber.w("Failed to get user's facebook info from graph api responses: ${fail.message}")
                                            emitter.onSuccess(
                                                UserRaw(
                                                    uid,
                                                    image_url = facebookProfile
                                                        ?.getProfilePictureUri(200, 200)
                                                        ?.toString()
                                                )
                                            )
                                        }
                                    } ?: run {
                                        // Runs when the callback receives no JSON object; it logs
                                        // the Graph error code and message from the response, both
                                        // of which may be null.
                                        timber.log.Timber.w("Error on getting user's facebook info from graph api" +
                                                "\nMessage code: ${response?.error?.errorCode}" +
                                                "\nMessage message: ${response?.error?.errorMessage}")
                                        val facebookProfile = Profile.getCurrentProfile()
                                        emitter.onSuccess(
                                            UserRaw(
                                                uid,
                                                image_url = facebookProfile
                                                    ?.getProfilePictureUri(400, 400)?.toString()
                                            )
                                        )
                                    }
                                })
                        val parameters = Bundle()
                        // Limits the Graph response to these fields; email is the one the callback
                        // reads.
                        parameters.putString("fields", "first_name,last_name,email")
                        request.parameters = parameters
                        // executeAsync returns without waiting for the response, so the Single
                        // completes later from the callback and not from this block.
                        request.executeAsync()
                    } catch (probablyFails: Throwable) {
                        // Any throw while building or sending the request becomes
                        // SessionRevokedException.
                        emitter.onError(ApiException2.AuthException.SessionRevokedException)
                    }
                } ?: run {
                    // A missing Firebase user or a null uid yields ParseException.
                    emitter.onError(ApiException2.ParseException)
                }
            }
    }

}
