// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import standin.StandIns;

public class GoogleSignInClient {
    /** Action of the intent getSignInIntent() gives (the stand-in has no sign-in screen behind it). */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * The intent of Google's account picker. Nothing answers it under test: the test returns a result for it
     * (any data); GoogleSignIn.getSignedInAccountFromIntent then answers what the test set in StandIns.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra("serverClientId", options.getServerClientId());
    }

    public Task<Void> signOut() {
        StandIns.googleSignedOut();
        return Tasks.forResult(null);
    }
}
