// Server stand-in: example routes, a template for the parts' own route files.
//   GET  /stand-in/data/<path>  answers the JSON data file data/<path> (any host)
//   GET  /stand-in/whoami       answers {"uid": <caller's uid>} (401 without a token)
//   POST /stand-in/notes        keeps the posted JSON object as the caller's note; GET /stand-in/notes lists them
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExampleRoutes {
    private ExampleRoutes() {}

    static void register(Router router) {
        router.get(Hosts.ANY, "/stand-in/data/**", call -> {
            JsonElement json = call.data().json(call.param("**"));
            if (json == null) throw new HttpError(404, "no data file " + call.param("**"));
            return json;
        });

        router.get(Hosts.ANY, "/stand-in/whoami", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("uid", call.requireUid());
            return out;
        });

        router.post(Hosts.ANY, "/stand-in/notes", call -> {
            JsonObject note = call.jsonObject();
            note.addProperty("uid", call.requireUid());
            note.addProperty("id", call.store().table("notes").nextId("id"));
            return call.store().table("notes").insert(note);
        });

        router.get(Hosts.ANY, "/stand-in/notes", call -> call.store().table("notes").where("uid", call.requireUid()));
    }
}
