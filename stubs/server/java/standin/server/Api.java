// Server stand-in: the answer shapes of the app's servers and small helpers the route files share.
//   Envelope: {"apiVersion":"1.0","data":{"title","description", "item" | "items" ...}} on success and
//   {"apiVersion":"1.0","error":{"code","message"}} (HTTP 200) on a refusal; the app's mappers turn the code
//   into their errors. Older endpoints answer {"success","message","model"} (legacy()).
//   Rows of the reference tables carry "nameTH"/"nameEN"; name(row, lang) picks the one of the app's language.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Api {
    static final String VERSION = "1.0";

    private Api() {}

    // ---- envelopes ----

    /** {"apiVersion","data":{title, description}}. */
    static JsonObject ok(String description) {
        return envelope(data(description));
    }

    /** A success answer whose data holds "item". */
    static JsonObject item(JsonElement item) {
        JsonObject data = data("success");
        data.add("item", item == null ? JsonNull.INSTANCE : item);
        return envelope(data);
    }

    /** A success answer whose data holds "items". */
    static JsonObject items(JsonArray items) {
        JsonObject data = data("success");
        data.add("items", items);
        return envelope(data);
    }

    static JsonObject items(Collection<JsonObject> items) {
        return items(array(items));
    }

    /** A success answer with this data object. */
    static JsonObject envelope(JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("apiVersion", VERSION);
        out.add("data", data);
        return out;
    }

    static JsonObject data(String description) {
        JsonObject data = new JsonObject();
        data.addProperty("title", "success");
        data.addProperty("description", description);
        return data;
    }

    /** A refusal in the envelope (HTTP 200, "error": {code, message}); throw it from a handler. */
    static HttpError fail(int code, String message) {
        return new HttpError(Reply.json(200, failure(code, message)));
    }

    static JsonObject failure(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.addProperty("apiVersion", VERSION);
        out.add("error", error);
        return out;
    }

    /** The older shape {"success", "message", "model"}. */
    static JsonObject legacy(boolean success, String message, JsonElement model) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        if (model != null) out.add("model", model);
        return out;
    }

    // ---- the caller ----

    /** The signed-in caller's uid; HTTP 401 without a valid Firebase ID token. */
    static String uid(Call call) {
        String uid = call.uid();
        if (uid == null) throw new HttpError(401, "missing or invalid Authorization token");
        return uid;
    }

    /** The app language of the call: the {lang} path value, else a "language"/"lang" body field, else "th". */
    static String lang(Call call) {
        String lang = call.param("lang");
        if (lang == null) {
            JsonObject body = safeBody(call);
            lang = str(body, "language", str(body, "lang", null));
        }
        return lang != null && lang.toLowerCase().startsWith("en") ? "en" : "th";
    }

    /** The JSON body as an object, or an empty object when the body is not JSON. */
    static JsonObject safeBody(Call call) {
        try {
            return call.jsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A path parameter as an int; HTTP 400 when it is not a number. */
    static int pathInt(Call call, String name) {
        try {
            return Integer.parseInt(call.param(name).trim());
        } catch (RuntimeException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }

    /** The body field as an int; a refusal 400 when it is missing. */
    static int requireInt(JsonObject body, String field) {
        Integer value = integer(body, field);
        if (value == null) throw new HttpError(400, "missing field " + field);
        return value;
    }

    // ---- rows ----

    static String name(JsonObject row, String lang) {
        String th = str(row, "nameTH", null);
        String en = str(row, "nameEN", null);
        if ("en".equals(lang) && en != null) return en;
        if (th != null) return th;
        return en != null ? en : str(row, "name", "");
    }

    /** A copy of the row with "name" set for the language and the stand-in's own fields ("_..."/"uid") dropped. */
    static JsonObject localized(JsonObject row, String lang) {
        JsonObject out = clean(row);
        out.addProperty("name", name(row, lang));
        return out;
    }

    /**
     * A copy of the row in the language: for "en" the fields of its "_en" object (if any) replace the Thai ones;
     * then as clean().
     */
    static JsonObject tr(JsonObject row, String lang) {
        JsonObject out = clean(row);
        JsonObject en = obj(row, "_en");
        if ("en".equals(lang) && en != null) {
            for (java.util.Map.Entry<String, JsonElement> e : en.entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    /** A copy without the stand-in's bookkeeping fields (names starting with "_", and "uid"). */
    static JsonObject clean(JsonObject row) {
        JsonObject out = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (e.getKey().startsWith("_") || e.getKey().equals("uid")) continue;
            out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    /** Only the named fields of the row (missing ones left out). */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) if (row.has(f)) out.add(f, row.get(f).deepCopy());
        return out;
    }

    static JsonArray array(Collection<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    static String str(JsonObject o, String field, String fallback) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? fallback : v.getAsString();
    }

    /** The field as an Integer (numbers and numeric text), or null. */
    static Integer integer(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) return null;
        try {
            return (int) Math.round(v.getAsDouble());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int i(JsonObject o, String field, int fallback) {
        Integer v = integer(o, field);
        return v == null ? fallback : v;
    }

    static Double dbl(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) return null;
        try {
            return v.getAsDouble();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && v.isJsonPrimitive() && (v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : "true".equalsIgnoreCase(v.getAsString()));
    }

    static boolean has(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull();
    }

    /** The field as a list of ints (a JSON array of numbers; nulls skipped). */
    static List<Integer> ints(JsonObject o, String field) {
        List<Integer> out = new ArrayList<>();
        JsonElement v = o == null ? null : o.get(field);
        if (v == null || !v.isJsonArray()) return out;
        for (JsonElement e : v.getAsJsonArray()) {
            if (e != null && e.isJsonPrimitive()) out.add((int) Math.round(e.getAsDouble()));
        }
        return out;
    }

    static JsonArray intArray(Collection<Integer> values) {
        JsonArray out = new JsonArray();
        for (Integer v : values) out.add(new JsonPrimitive(v));
        return out;
    }

    static JsonArray arr(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    // ---- time ----

    /** Now as RFC 3339 UTC, whole seconds (e.g. "2024-05-01T02:03:04Z"). */
    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** The instant of an RFC 3339 text, or null when it is missing or not one. */
    static Instant instant(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return Instant.parse(text);
        } catch (RuntimeException e) {
            try {
                return java.time.OffsetDateTime.parse(text).toInstant();
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    static Instant instant(JsonObject row, String field) {
        return instant(str(row, field, null));
    }

    // ---- places ----

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The page number of a list call: the body's "page", else the query's "page", else 1. */
    static int pageNumber(Call call, JsonObject body) {
        Integer page = integer(body, "page");
        if (page == null && call.query("page") != null) page = Integer.valueOf(call.query("page").trim());
        return page == null ? 1 : page;
    }

    /** The page size of a list call: the body's "perPage", else the query's "limit" or "perPage", else the fallback. */
    static int pageSize(Call call, JsonObject body, int fallback) {
        Integer size = integer(body, "perPage");
        String q = call.query("limit") != null ? call.query("limit") : call.query("perPage");
        if (size == null && q != null) size = Integer.valueOf(q.trim());
        return size == null ? fallback : size;
    }

    /** Page `page` (from 1) of `perPage` rows. */
    static <T> List<T> page(List<T> rows, int page, int perPage) {
        if (perPage <= 0) return rows;
        int from = Math.max(0, (Math.max(page, 1) - 1) * perPage);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + perPage)));
    }
}
