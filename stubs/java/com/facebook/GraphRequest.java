// Stand-in for com.facebook.GraphRequest (facebook-core): the "me" request, answered from the Facebook user a test
// set (standin.StandIns.setFacebookLogin) when the access token is that user's; otherwise an OAuth error (190).
package com.facebook;

import android.os.Bundle;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import standin.MainThread;
import standin.StandIns;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public final Bundle getParameters() {
        return parameters;
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main looper. */
    public void executeAsync() {
        // Makes no network call, unlike the SDK, and returns nothing where the SDK returns a task.
        // The user is read here, when the request starts, so a user a test sets later is not seen
        // by this request.
        final Map<String, String> user = StandIns.facebookUser();
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (user == null || accessToken == null || !accessToken.getToken().equals(user.get("token"))) {
                    callback.onCompleted(null, new GraphResponse(null, new FacebookRequestError(190, "Invalid OAuth access token.")));
                    return;
                }
                // Without a fields parameter it answers id and name. Only fields the test user has
                // are filled in, and id is always added.
                String fields = parameters.getString("fields", "id,name");
                JSONObject json = new JSONObject();
                try {
                    json.put("id", user.get("id"));
                    for (String field : fields.split(",")) {
                        String value = user.get(field.trim());
                        if (value != null) json.put(field.trim(), value);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onCompleted(json, new GraphResponse(json, null));
            }
        });
    }
}
