/*
 * Wraps the conversion of a Facebook access token string into a Firebase AuthCredential in a
 * Single, so it can be chained with the other login steps.
 */
package app.login.facebook

import javax.inject.Inject
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class FacebookCredentialUseCase @Inject constructor() : SingleUseCase<String, AuthCredential>() {

    /**
     * The credential is built at subscription; anything thrown by getCredential inside create is
     * delivered as an error.
     */
    override fun buildUseCase(param: String): Single<out AuthCredential> {
        return Single
            .create<AuthCredential> { emitter ->
                val credential = FacebookAuthProvider.getCredential(param)
                emitter.onSuccess(credential)
            }
    }

}
