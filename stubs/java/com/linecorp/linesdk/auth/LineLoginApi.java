// Stand-in for com.linecorp.linesdk.auth.LineLoginApi (LINE SDK): the login's outcome is what a test set
// (standin.StandIns.setLineLogin / cancelLineLogin; a cancel when nothing was set).
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import java.util.Map;
import standin.StandIns;

public final class LineLoginApi {
    /** Action of the intent getLoginIntent() gives (the stand-in has no LINE screen behind it). */
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";

    private LineLoginApi() {}

    /** Nothing answers this intent under test: the test returns a result for it (any data). */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(ACTION_LOGIN).putExtra("channelId", channelId);
    }

    /**
     * The intent is ignored here, unlike the SDK, which reads the result from its extras; the
     * outcome comes from the test's LINE user, and a success marks that user logged in.
     */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        Map<String, String> user = StandIns.lineUser();
        if (user == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError(-1, "Login cancelled"));
        }
        StandIns.lineLoggedIn(true);
        String picture = user.get("pictureUrl");
        return new LineLoginResult(LineApiResponseCode.SUCCESS,
                new LineProfile(user.get("userId"), user.get("displayName"), picture == null ? null : Uri.parse(picture)),
                new LineCredential(new LineAccessToken(user.get("accessToken"))),
                LineApiError.DEFAULT);
    }
}
