// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth): the e-mail or credential is already in use by another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
