/*
 * Builds the UserRaw for a newly signed-in LINE user: the user id comes from the current Firebase
 * user and the image URL comes from the LINE profile. The Single fails with ParseException only
 * when there is no Firebase user or it has no uid. Every LINE-side failure, whether an
 * unsuccessful profile response or a thrown exception, still succeeds with a UserRaw holding just
 * the uid. SignInWithLineUseCase calls it only after the Firebase custom-token login has finished.
 */
package app.auth.line

import javax.inject.Inject
import android.content.Context
import app.network.error.ApiException2.ParseException
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.user.UserRaw
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider
import io.reactivex.Single

class GetUserFromLineUseCase @Inject constructor(
    private val context: Context,
    private val fireBaseUserProvider: FireBaseUserProvider
) : SingleUseCase<LineLoginIntentParam, UserRaw>() {

    override fun buildUseCase(param: LineLoginIntentParam): Single<out UserRaw> {
        return Single.create<UserRaw> { emitter ->
            val firebaseUser = fireBaseUserProvider.getFireBaseUser()

            // Binding uid in the when subject lets the else branch use it as a non-null String.
            when(val uid = firebaseUser?.uid){
                null -> emitter.onError(ParseException)
                else -> {
                    try {
                        // LINE channel id
                        val client = LineApiClientBuilder(context, "YOUR_LINE_CHANNEL_ID").build()
                        // getProfile is a blocking network call made inside the subscription, so
                        // it runs on whichever thread subscribes to this Single.
                        client.profile.let { result ->
                            when {
                                result.isSuccess -> {
                                    val profile = result.responseData
                                    // pictureUrl is a Uri that may be null, so a missing profile
                                    // or picture gives a null image_url rather than an error.
                                    val pictureUrl = profile?.pictureUrl?.toString()

                                    emitter.onSuccess(
                                        UserRaw(
                                            user_id = uid,
                                            image_url = pictureUrl
                                        )
                                    )
                                }
                                else -> emitter.onSuccess(
                                    UserRaw(
                                        user_id = uid
                                    )
                                )
                            }
                        }

                    } catch (e: Exception) {
                        // The user is still created, only without the LINE profile picture
                        emitter.onSuccess(
                            UserRaw(
                                user_id = uid
                            )
                        )
                    }
                }
            }

        }.compose(mapSingleNetworkErrors())
    }
}
