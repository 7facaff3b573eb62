// Server stand-in: what belongs to a user. Rows of per-user tables carry "uid". A data file may hold template
// rows with "uid": "*": the first time a user touches such a table, the templates are copied as that user's own
// rows (new ids), so every user starts with something to show (e.g. coins earned, notifications, a courier shop)
// and what one user changes stays theirs.
package standin.server;

import com.google.gson.JsonObject;
import java.util.List;

final class Users {
    /** Template rows copied for each user. */
    static final String EVERYONE = "*";

    private Users() {}

    /** The user's rows of the table, after copying the templates for them once. */
    static List<JsonObject> rows(Call call, String table, String idField, String uid) {
        provision(call.store(), table, idField, uid);
        return call.store().table(table).where("uid", uid);
    }

    /** Copies the table's "*" rows as the user's own (new values in idField), once per user and table. */
    static void provision(Store store, String table, String idField, String uid) {
        synchronized (store) {
            Store.Table done = store.table("_provisioned");
            String key = table + "/" + uid;
            if (done.find("key", key) != null) return;
            JsonObject mark = new JsonObject();
            mark.addProperty("key", key);
            done.insert(mark);
            Store.Table t = store.table(table);
            for (JsonObject template : t.where("uid", EVERYONE)) {
                JsonObject row = template.deepCopy();
                row.addProperty("uid", uid);
                row.addProperty("_template", template.has(idField) ? template.get(idField).getAsString() : "");
                if (idField != null) row.addProperty(idField, t.nextId(idField));
                t.insert(row);
            }
        }
    }

    /** The user's profile row, or null when the user was never created. */
    static JsonObject profile(Call call, String uid) {
        return call.store().table("users").find("user_id", uid);
    }

    /** "First Last" of a user, or the uid. */
    static String displayName(Call call, String uid) {
        JsonObject user = profile(call, uid);
        if (user == null) return uid;
        String name = (Api.str(user, "first_name", "") + " " + Api.str(user, "last_name", "")).trim();
        return name.isEmpty() ? uid : name;
    }
}
