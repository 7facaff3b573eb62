/*
 * On startup, fetches the FCM instance-id token, then loads a Firebase token, and sends both with
 * the app language to the repository's startup update. Each step starts only after the previous
 * Single succeeds, so any failure ends the chain with that error. The response becomes true or an
 * exception, and both error mappers are applied last.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import app.account.usecase.LanguageProvider
import app.network.error.ApiException2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.ResultWrapper
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.mapSingleFirebaseAuthErrors
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.user.ResponseUpdateUser
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function

class UpdateUserOnStartup @Inject constructor(
    private val userRepository: UserRepository,
    private val languageProvider: LanguageProvider,
    private val getUserFireBaseToken: FirebaseTokenLoader
) : SingleUseCase<Placeholder, Boolean>() {

    override fun buildUseCase(param: Placeholder): Single<out Boolean> =
        Single.create(FcmTokenEmitter)
            .flatMap {
                // The FCM token from the first step is captured by FcmTokenPairMapper, so the pair
                // reaches the repository as (FCM token, loader data).
                getUserFireBaseToken.execute(Placeholder())
                    .map(FcmTokenPairMapper(it))
            }
            .flatMap { pair ->
                userRepository.updateUserInformationWhenStartup(
                    pair.first, languageProvider.getAppLanguage(), pair.second
                )
            }
            .map(UpdateUserResultMapper)
            .compose(mapSingleNetworkErrors())
            .compose(mapSingleFirebaseAuthErrors())

    /**
     * Bridges the Play Services Task callback into RxJava: subscribe only registers a listener,
     * and the Single settles when that listener fires.
     */
    internal object FcmTokenEmitter : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FcmTokenCallback(emitter))
        }

        class FcmTokenCallback(private val emitter: SingleEmitter<String>) : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(it: Task<InstanceIdResult>) {
                if (it.isSuccessful)
                    // A successful task with no result or no token still fails, so the chain never
                    // goes on with a null token.
                    it.result?.token?.let(emitter::onSuccess)
                        ?: emitter.onError(ApiException2.UnexpectedException("FCM token not found!"))
                else
                    emitter.onError(it.exception ?: ApiException2.UnexpectedException("Failed on getting FCM token!"))
            }
        }
    }

    internal class FcmTokenPairMapper(private val fcmToken: String) : Function<ResultWrapper, Pair<String, String>> {
        override fun apply(result: ResultWrapper): Pair<String, String> {
            // Null data becomes ParseException, failing the Single before the repository is
            // called.
            return Pair(fcmToken, result.data ?: throw ApiException2.ParseException)
        }
    }

    internal object UpdateUserResultMapper : Function<ResponseUpdateUser, Boolean> {
        override fun apply(result: ResponseUpdateUser): Boolean {
            // A response without data fails with its error message and code, either of which may
            // be null.
            result.data ?: throw ApiException2.UnhandledApiException(result.error?.message, result.error?.code)
            return true
        }
    }
}
