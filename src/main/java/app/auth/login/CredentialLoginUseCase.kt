/*
 * Signs in to Firebase with a ready-made AuthCredential and reports the outcome as an RxJava
 * Single. Single.create bridges the Task completion callback, so nothing reaches Firebase until
 * subscription and each subscriber starts its own sign-in. Any error then passes through the
 * network error mapper and after that the Firebase auth error mapper.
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

class CredentialLoginUseCase @Inject constructor(
    private val fireBaseAuth: FirebaseAuth
) : SingleUseCase<CredentialHolder, AuthResult>() {

    override fun buildUseCase(param: CredentialHolder): Single<out AuthResult> {

        // The first compose wraps the source and the second wraps that result, so an error reaches
        // the network mapper first and the Firebase auth mapper sees whatever the network mapper
        // emits.
        return Single
            .create<AuthResult> { emitter ->
                fireBaseAuth.signInWithCredential(param.mCredential)
                    .addOnCompleteListener { task ->
                        when {
                            // The when has two branches: a successful task emits a SUCCESS
                            // AuthResult, and any other outcome emits the task's exception, or
                            // UnexpectedException when the task carries none, so a failed task
                            // always ends the Single with an error.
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
                                    ?: UnexpectedException("Unknown Error")
                            )
                        }
                    }

            }
            .compose(
                CredentialErrorMapper(
                    mapSingleNetworkErrors<AuthResult>()
                )
            )
            .compose(
                CredentialErrorMapper(
                    mapSingleFirebaseAuthErrors<AuthResult>()
                )
            )

    }
}
