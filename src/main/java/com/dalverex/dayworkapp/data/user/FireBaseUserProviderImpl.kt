/*
 * Implements FireBaseUserProvider by reading the current user from the default FirebaseAuth
 * instance on every call. It returns null when no user is signed in.
 */
package com.dalverex.dayworkapp.data.user

import javax.inject.Inject
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider

class FireBaseUserProviderImpl @Inject constructor() : FireBaseUserProvider {

    override fun getFireBaseUser(): FirebaseUser? {
        val firebaseAuth = FirebaseAuth.getInstance()
        return firebaseAuth.currentUser
    }
}
