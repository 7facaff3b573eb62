package com.dalverex.dayworkapp.domain.user

import com.google.firebase.auth.FirebaseUser

/**
 * Provides the currently signed in FireBase user, if any
 **/
interface FireBaseUserProvider {

    /**
     * Returns null when nobody is signed in.
     */
    fun getFireBaseUser(): FirebaseUser?
}
