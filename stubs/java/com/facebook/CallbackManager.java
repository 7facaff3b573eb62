// Stand-in for com.facebook.CallbackManager (facebook-core): the handle a login callback is registered under
// (see com.facebook.login.LoginManager). The stand-in's login needs no activity result.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK's manager passes results to registered callbacks.
                    return false;
                }
            };
        }
    }
}
