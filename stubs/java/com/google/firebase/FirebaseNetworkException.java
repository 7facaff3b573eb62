// Stand-in for com.google.firebase.FirebaseNetworkException (firebase-common): a Firebase call failed for lack of network.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
