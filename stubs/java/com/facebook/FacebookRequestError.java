// Stand-in for com.facebook.FacebookRequestError (facebook-core): why a Graph API request failed.
package com.facebook;

/**
 * Holds only a code and a message; the SDK class also carries HTTP status, subcode, type and
 * category.
 */
public final class FacebookRequestError {
    private final int errorCode;
    private final String errorMessage;

    FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "{FacebookRequestError errorCode: " + errorCode + ", errorMessage: " + errorMessage + "}";
    }
}
