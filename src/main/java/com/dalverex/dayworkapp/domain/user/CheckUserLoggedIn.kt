/*
 * Reports whether a Firebase user is currently signed in, as a Single holding one Boolean.
 */
package com.dalverex.dayworkapp.domain.user

import javax.inject.Inject
import com.google.firebase.auth.FirebaseAuth
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class CheckUserLoggedIn @Inject constructor() : SingleUseCase<Placeholder, Boolean>() {

    override fun buildUseCase(param: Placeholder): Single<out Boolean> {
        val firebaseAuth = FirebaseAuth.getInstance()
        // The check runs inside buildUseCase itself; Single.just only carries the value already
        // computed.
        val result = firebaseAuth.currentUser != null
        return Single.just(result)
    }

}
