/*
 * Signs in to Firebase with a custom token and reports the outcome as an RxJava Single.
 * Single.create bridges the Task callback, so a sign-in runs once per subscription. Every error,
 * including the one raised for a missing token, then goes through the network mapper and then the
 * Firebase auth mapper.
 */
package app.auth.login

import javax.inject.Inject
import app.network.error.ApiException2.ParseException
import app.network.error.ApiException2.UnexpectedException
import com.google.firebase.auth.FirebaseAuth
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.usecase.UseCaseResult
import com.dalverex.dayworkapp.data.mapSingleFirebaseAuthErrors
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Single

class TokenLoginUseCase @Inject constructor(
    private val fireBaseAuth: FirebaseAuth
) : SingleUseCase<TokenParam, AuthResult>() {

    /**
     * Only a non-null token leads to a Firebase call; the check runs inside create, so it happens
     * at subscription time rather than when buildUseCase is called.
     */
    override fun buildUseCase(param: TokenParam): Single<out AuthResult> {

        return Single
            .create<AuthResult> { emitter ->
                if (param.token != null) {
                    // token is a val, so the null check above smart-casts it to String for this
                    // call.
                    fireBaseAuth.signInWithCustomToken(param.token)
                        .addOnCompleteListener { task ->
                            when {
                                // A failed task emits its exception, or UnexpectedException when
                                // none is attached, so every completion ends the Single.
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
                } else {
                    // ParseException is referenced without a constructor call, so every null-token
                    // failure emits that same instance, which still passes through both mappers
                    // below.
                    emitter.onError(ParseException)
                }

            }
            .compose(
                TokenErrorMapper(
                    mapSingleNetworkErrors<AuthResult>()
                )
            )
            .compose(
                TokenErrorMapper(
                    mapSingleFirebaseAuthErrors<AuthResult>()
                )
            )

    }
}
