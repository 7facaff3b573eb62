// Stand-in for com.facebook.AuthenticationToken (facebook-core): an OpenID token of a Facebook login (the stand-in's
// logins give none).
package com.facebook;

public final class AuthenticationToken {
    private final String token;

    /**
     * The token is not validated, unlike the SDK.
     */
    public AuthenticationToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
