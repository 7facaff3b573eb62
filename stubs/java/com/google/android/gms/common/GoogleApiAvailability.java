// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base): Play services count as
// available (ConnectionResult.SUCCESS) unless a test sets another status (standin.StandIns.setPlayServicesStatus).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import standin.StandIns;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {}

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return StandIns.playServicesStatus();
    }

    /** The user can fix missing, outdated, disabled or invalid Play services from a dialog. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    /** A dialog telling the user what is wrong with Play services. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (" + new ConnectionResult(errorCode) + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
