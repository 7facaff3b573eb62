// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth): a provider's proof of sign-in,
// made by GoogleAuthProvider / FacebookAuthProvider and used with FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    /** The provider id, e.g. "google.com". */
    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }

    /** The provider's token (Google ID token, Facebook access token). */
    String getToken() {
        return token;
    }
}
