// Server stand-in: the app's remote configuration. The app has no endpoint of its own for it: it reads the
// current app version from the user profile ("android_app_version" of v2/user/get, see AuthRoutes) and compares
// it with its own to ask for an update. The values live in table appConfig (rows {"key", "value"}):
//   androidAppVersion  the newest app version ("major.minor.patch")
// A test changes them with StandInServer.store().table("appConfig").update("key", "androidAppVersion", ...), or
// reads them (any host) with GET /stand-in/app-config.
package standin.server;

import com.google.gson.JsonObject;

final class AppConfigRoutes {
    private AppConfigRoutes() {}

    static void register(Router router) {
        router.get(Hosts.ANY, "/stand-in/app-config", call -> {
            JsonObject out = new JsonObject();
            for (JsonObject row : call.store().table("appConfig").all()) out.add(Api.str(row, "key", ""), row.get("value"));
            return out;
        });
    }

    static String value(Call call, String key, String fallback) {
        JsonObject row = call.store().table("appConfig").find("key", key);
        return row == null ? fallback : Api.str(row, "value", fallback);
    }

    /** The newest app version the profile reports. */
    static String appVersion(Call call) {
        return value(call, "androidAppVersion", "1.0.0");
    }
}
