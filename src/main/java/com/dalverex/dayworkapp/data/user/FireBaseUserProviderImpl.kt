package com.dalverex.dayworkapp.data.user

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider

class FireBaseUserProviderImpl : FireBaseUserProvider {

    /**
     * Returns null when nobody is signed in to Firebase.
     */
    override fun getFireBaseUser(): FirebaseUser? {
        val firebaseAuth = FirebaseAuth.getInstance()
        return firebaseAuth.currentUser
    }
}
