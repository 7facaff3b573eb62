package com.dalverex.dayworkapp.core.model

import com.google.firebase.auth.FirebaseUser

/** The signed-in Firebase user, or null when nobody is signed in. */
data class FirebaseUserHolder(val user: FirebaseUser?)
