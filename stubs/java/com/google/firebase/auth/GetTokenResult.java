// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth): holds a user's ID token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    /** The ID token: "stand-in-token:<uid>" (see standin.StandIns.idTokenFor). */
    public String getToken() {
        return token;
    }
}
