// Stand-in helper (no SDK counterpart): runs callbacks on the main looper, as the real SDKs deliver them.
package standin;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {}

    /** Posts the action to the main looper (under Robolectric it runs when the main looper idles). */
    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
