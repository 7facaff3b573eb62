// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth): the sign-in's outcome is
// the account a test set (standin.StandIns.setGoogleAccount) or a cancel (StandIns.cancelGoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import standin.StandIns;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The set account; ApiException SIGN_IN_CANCELLED after a cancel, SIGN_IN_FAILED when none was set. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (StandIns.isGoogleSignInCancelled()) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        GoogleSignInAccount account = StandIns.googleAccount();
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED, "Sign in failed")));
        }
        StandIns.googleSignedIn();
        return Tasks.forResult(account);
    }
}
