/*
 * Reads the signed-in Firebase user from FirebaseAuth's local state and emits it wrapped in a
 * FirebaseUserHolder, so the Single only ever succeeds.
 */
package com.dalverex.dayworkapp.core.auth

import javax.inject.Inject
import com.google.firebase.auth.FirebaseAuth
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.FirebaseUserHolder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// use case to get user without network required
class CurrentUserLoader @Inject constructor() : SingleUseCase<Placeholder, FirebaseUserHolder>() {
    /**
     * The param is ignored, and each subscription runs CurrentUserSubscriber again, so the user is
     * read when the Single is subscribed rather than when it is built.
     */
    override fun buildUseCase(param: Placeholder): Single<out FirebaseUserHolder> {
        return Single.create(CurrentUserSubscriber)
    }

    /**
     * It holds no state, so this one object serves every subscription.
     */
    private object CurrentUserSubscriber : SingleOnSubscribe<FirebaseUserHolder> {
        override fun subscribe(emitter: SingleEmitter<FirebaseUserHolder>) {
            try {
                val fireBaseAuth = FirebaseAuth.getInstance()
                val currentUser = fireBaseAuth.currentUser
                val output = FirebaseUserHolder(currentUser)
                emitter.onSuccess(output)
            } catch (e: Throwable) {
                // Any failure, including getInstance throwing, becomes an empty holder rather than
                // an error, so callers get the same result as when nobody is signed in.
                emitter.onSuccess(FirebaseUserHolder(null))
            }
        }
    }
}
