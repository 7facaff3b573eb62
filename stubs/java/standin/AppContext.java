// Stand-in helper (no SDK counterpart): the running Application, which the real SDKs get from their own
// initialisation (e.g. FirebaseApp); used to open content:// URIs.
package standin;

import android.content.Context;

public final class AppContext {
    private AppContext() {}

    /** The current Application (also under Robolectric), or null before one exists. */
    public static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
