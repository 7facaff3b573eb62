// Server stand-in: the notification centre on backend.example — the user's notifications, read flags (one by id,
// several by list) and the news pop-ups.
//
// Table notifications: per uid; the data file holds "*" templates (one of each notificationTypeID the app
// shows: 1 work state (with workStatusID), 2 hospital delivery, 3 coins, 6 certificate, 8 and 14 news,
// 9 new work, 11 overtime, 12 bank account, 13 courier delivery, 24 leave), copied for each user, so read flags are
// per user. Texts are Thai with an "_en" overlay. A test adds one with
// StandInServer.store().table("notifications").insert({... "uid": <uid>, "notificationCenterID": <id>}).
// Pop-ups (notificationcenter/popup) are the user's unread notifications that have a popupImageUrl.
// Refusal: 6101 notification not found (read by id).
package standin.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class NotificationRoutes {
    private static final String B = Hosts.BACKEND;

    private NotificationRoutes() {}

    static void register(Router router) {
        router.get(B, "notificationcenter/list/{lang}", call -> Api.items(list(call, false)));
        router.get(B, "notificationcenter/popup/{lang}", call -> Api.items(list(call, true)));
        router.post(B, "notificationcenter/read", call -> {
            String uid = Api.uid(call);
            Set<Integer> ids = new HashSet<>(Api.ints(call.jsonObject(), "IDs"));
            mine(call, uid);
            call.store().table("notifications").updateIf(
                    n -> uid.equals(Api.str(n, "uid", null)) && ids.contains(Api.i(n, "notificationCenterID", -1)),
                    n -> n.addProperty("readStatus", true));
            return Api.ok("read");
        });
        router.get(B, "notificationcenter/read/{notificationId}", call -> {
            String uid = Api.uid(call);
            int id = Api.pathInt(call, "notificationId");
            mine(call, uid);
            int n = call.store().table("notifications").updateIf(
                    r -> uid.equals(Api.str(r, "uid", null)) && Api.i(r, "notificationCenterID", -1) == id,
                    r -> r.addProperty("readStatus", true));
            if (n == 0) throw Api.fail(6101, "notification not found");
            return Api.ok("read");
        });
    }

    static List<JsonObject> mine(Call call, String uid) {
        return Users.rows(call, "notifications", "notificationCenterID", uid);
    }

    private static List<JsonObject> list(Call call, boolean popupsOnly) {
        String uid = Api.uid(call);
        String lang = Api.lang(call);
        List<JsonObject> rows = mine(call, uid);
        rows.sort(Comparator.comparing((JsonObject n) -> Api.str(n, "createdAt", "")).reversed()
                .thenComparing(n -> -Api.i(n, "notificationCenterID", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) {
            if (popupsOnly && (Api.bool(n, "readStatus") || !Api.has(n, "popupImageUrl"))) continue;
            JsonObject item = Api.tr(n, lang);
            item.addProperty("readStatus", Api.bool(n, "readStatus"));
            if (!Api.has(item, "description")) item.addProperty("description", "");
            out.add(item);
        }
        return out;
    }
}
