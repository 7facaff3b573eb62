/*
 * Turns a Google ID token into a Firebase AuthCredential through GoogleAuthProvider and emits it
 * as a Single, with errors mapped by mapSingleNetworkErrors.
 */
package app.login.google

import javax.inject.Inject
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Exchanges Google auth token to Credential of FireBase.
 */
class GoogleCredentialUseCase @Inject constructor() : SingleUseCase<String, AuthCredential>() {

    override fun buildUseCase(param: String): Single<out AuthCredential> {
        return Single.create { emitter: SingleEmitter<AuthCredential> ->
            emitter.onSuccess(GoogleAuthProvider.getCredential(param, null))
        }.compose(mapSingleNetworkErrors())
    }
}
