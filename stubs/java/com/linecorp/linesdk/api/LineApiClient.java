// Stand-in for com.linecorp.linesdk.api.LineApiClient (LINE SDK): calls on behalf of the logged-in LINE user.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;

public interface LineApiClient {
    LineApiResponse<LineProfile> getProfile();

    LineApiResponse<?> logout();
}
