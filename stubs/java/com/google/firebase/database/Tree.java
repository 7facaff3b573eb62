// Stand-in helper (firebase-database has no such class): the JSON-like tree the Database stand-in keeps.
// Objects are maps with String keys; lists become maps keyed "0", "1", ...; numbers are Long or Double.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Tree {
    private static final Gson GSON = new Gson();

    /** The Database's key order: integer keys first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long x = asInteger(a);
            Long y = asInteger(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private static Long asInteger(String key) {
        // Any integer of up to 18 digits sorts as an integer here. The real Database orders as
        // integers only keys that parse as 32-bit integers, so a key such as 10000000000 sorts
        // differently there.
        if (!key.matches("-?[0-9]{1,18}")) return null;
        return Long.parseLong(key);
    }

    private Tree() {}

    /** Plain tree value for anything the app writes (maps, lists, primitives, beans); null deletes. */
    static Object from(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = from(e.getValue());
                if (child != null) out.put(String.valueOf(e.getKey()), child);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof List) {
            Map<String, Object> out = new TreeMap<>(KEY_ORDER);
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = from(list.get(i));
                if (child != null) out.put(String.valueOf(i), child);
            }
            return out.isEmpty() ? null : out;
        }
        // Beans are turned into trees by Gson, by field name. The real SDK maps beans through
        // public getters and fields and honours @Exclude and @PropertyName, which are ignored
        // here.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return number(p.getAsNumber());
            return p.getAsString();
        }
        Map<String, Object> out = new TreeMap<>(KEY_ORDER);
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) out.put(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) out.put(e.getKey(), child);
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static Object number(Number n) {
        double d = n.doubleValue();
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E18) return n.longValue();
        return d;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static JsonElement toJson(Object value) {
        if (value == null) return null;
        if (value instanceof Map) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.add(e.getKey(), toJson(e.getValue()));
            }
            return out;
        }
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        return new JsonPrimitive(String.valueOf(value));
    }

    static <T> T toObject(Object value, Class<T> type) {
        if (value == null) return null;
        return GSON.fromJson(toJson(value), type);
    }
}
