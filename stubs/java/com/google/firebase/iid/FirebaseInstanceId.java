// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): answers a fixed instance id and the
// push token "stand-in-fcm-token" (a test may change it with standInSetToken).
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstanceId {
    public static final String DEFAULT_TOKEN = "stand-in-fcm-token";

    private static FirebaseInstanceId instance;
    private String token = DEFAULT_TOKEN;

    private FirebaseInstanceId() {}

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        final String current = token;
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "stand-in-instance";
            }

            @Override
            public String getToken() {
                return current;
            }
        });
    }

    // ---- stand-in controls (not SDK API) ----

    public synchronized void standInSetToken(String newToken) {
        token = newToken;
    }

    public static synchronized void standInReset() {
        instance = null;
    }
}
