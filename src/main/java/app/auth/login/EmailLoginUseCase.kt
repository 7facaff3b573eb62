/*
 * Signs in to Firebase with an email and password and reports the outcome as an RxJava Single. The
 * Task listener is bridged through Single.create, so the sign-in request is sent only on
 * subscription and each subscriber triggers a separate request. Errors then pass through the
 * network mapper followed by the Firebase auth mapper.
 */
package app.auth.login

import javax.inject.Inject
import app.network.error.ApiException2.UnexpectedException
import com.google.firebase.auth.FirebaseAuth
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.usecase.UseCaseResult
import com.dalverex.dayworkapp.data.mapSingleFirebaseAuthErrors
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Single

class EmailLoginUseCase @Inject constructor(
    private val fireBaseAuth: FirebaseAuth
) : SingleUseCase<EmailPasswordParam, AuthResult>() {

    /**
     * Email and password are forwarded exactly as given; no trimming or empty check happens here,
     * so rejecting bad input is left to Firebase.
     */
    override fun buildUseCase(param: EmailPasswordParam): Single<out AuthResult> {

        // Two compose calls stack the mappers, so the network mapper sees the raw Firebase or
        // UnexpectedException error before the Firebase auth mapper does.
        return Single
            .create<AuthResult> { emitter ->
                fireBaseAuth.signInWithEmailAndPassword(param.email, param.password)
                    .addOnCompleteListener { task ->
                        when {
                            // On failure the task's exception is emitted, or UnexpectedException
                            // when the task has none, so the emitter gets exactly one terminal
                            // signal per completion.
                            task.isSuccessful -> {
                                emitter.onSuccess(
                                    AuthResult(
                                        "Login/Register with FireBase successfully!",
                                        UseCaseResult.Status.SUCCESS
                                    )
                                )
                            }
                            else -> emitter.onError(
                                task.exception
                                    ?: UnexpectedException(
                                        "Unknown Error"
                                    )
                            )
                        }
                    }

            }
            .compose(
                EmailErrorMapper(
                    mapSingleNetworkErrors<AuthResult>()
                )
            )
            .compose(
                EmailErrorMapper(
                    mapSingleFirebaseAuthErrors<AuthResult>()
                )
            )

    }
}
