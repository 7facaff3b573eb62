// Stand-in for com.facebook.login.LoginManager (facebook-login): a login ends as a test set it
// (standin.StandIns.setFacebookLogin / cancelFacebookLogin / failFacebookLogin; a cancel when nothing was set),
// delivered to the callback registered for the CallbackManager, on the main looper. A successful login
// sets AccessToken.getCurrentAccessToken() and Profile.getCurrentProfile().
// Uses the app's own com.facebook.login.LoginResult (src/main/java) as the result type.
package com.facebook.login;

import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;
import standin.MainThread;
import standin.StandIns;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    private LoginManager() {}

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public synchronized void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    /**
     * Unlike the SDK, it opens no login screen and needs no result passed on through the
     * CallbackManager. Every requested permission is granted and none is declined. The outcome is
     * taken from StandIns at this call, not when the posted task runs.
     */
    public void logInWithReadPermissions(Fragment fragment, final CallbackManager callbackManager, Collection<String> permissions) {
        final Map<String, String> user = StandIns.facebookUser();
        final String error = StandIns.facebookLoginError();
        final LinkedHashSet<String> granted = new LinkedHashSet<>(permissions);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> callback;
                synchronized (LoginManager.this) {
                    callback = callbacks.get(callbackManager);
                }
                if (callback == null) return;
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (user == null) {
                    callback.onCancel();
                } else {
                    // The token's application id is a fixed string here, not the app's Facebook
                    // application id.
                    AccessToken token = new AccessToken(user.get("token"), "stand-in-facebook-app", user.get("id"), granted);
                    AccessToken.setCurrentAccessToken(token);
                    Profile.setCurrentProfile(new Profile(user.get("id"), user.get("first_name"), user.get("last_name"), user.get("name"),
                            user.get("picture") == null ? null : Uri.parse(user.get("picture"))));
                    callback.onSuccess(new LoginResult(token, null, granted, Collections.<String>emptySet()));
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
