package app.login.facebook

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import i.a.y

class FacebookCredentialUseCase : SingleUseCase<String, AuthCredential>() {

    /**
     * The token is turned into a credential on subscription; nothing is fetched over the network
     * here.
     */
    override fun createSingle(param: String): y<out AuthCredential> {
        return y
            .h<AuthCredential> { emitter ->
                val credential = FacebookAuthProvider.getCredential(param)
                emitter.onSuccess(credential)
            }
    }

}
