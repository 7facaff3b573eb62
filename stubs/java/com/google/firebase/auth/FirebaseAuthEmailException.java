// Stand-in for com.google.firebase.auth.FirebaseAuthEmailException (firebase-auth): the e-mail (e.g. a reset mail) could not be sent.
package com.google.firebase.auth;

public class FirebaseAuthEmailException extends FirebaseAuthException {
    public FirebaseAuthEmailException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
