// Stand-in for com.linecorp.linesdk.api.LineApiClientBuilder (LINE SDK): the client answers the profile of the
// LINE user a test set while logged in (see standin.StandIns.setLineLogin), an HTTP 401 error otherwise.
package com.linecorp.linesdk.api;

import android.content.Context;
import android.net.Uri;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;
import java.util.Map;
import standin.StandIns;

public class LineApiClientBuilder {
    /**
     * Both arguments are ignored, unlike the SDK builder, which throws IllegalArgumentException
     * for an empty channel id.
     */
    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        return new LineApiClient() {
            @Override
            public LineApiResponse<LineProfile> getProfile() {
                Map<String, String> user = StandIns.lineUser();
                if (user == null || !StandIns.isLineLoggedIn()) {
                    return LineApiResponse.createAsError(LineApiResponseCode.SERVER_ERROR, new LineApiError(401, "The access token is invalid"));
                }
                String picture = user.get("pictureUrl");
                return LineApiResponse.createAsSuccess(new LineProfile(user.get("userId"), user.get("displayName"), picture == null ? null : Uri.parse(picture)));
            }

            @Override
            public LineApiResponse<?> logout() {
                StandIns.lineLoggedIn(false);
                return LineApiResponse.createAsSuccess(null);
            }
        };
    }
}
