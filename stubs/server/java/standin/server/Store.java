// Server stand-in: the in-memory store. Named tables of JSON objects; a table starts with the rows of
// stubs/server/data/tables/<name>.json (a JSON array, "{{server}}" replaced) when that file exists, else empty.
// What routes insert or update stays until reset(), so what the app sends comes back. Rows are copied in and
// out: change a row through update/upsert, not by editing a returned object.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class Store {
    private final Data data;
    private final Map<String, Table> tables = new HashMap<>();

    Store(Data data) {
        this.data = data;
    }

    /** The table, seeded from data/tables/<name>.json on first use. */
    public synchronized Table table(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            JsonElement seed = data.json("tables/" + name + ".json");
            if (seed != null) {
                if (!seed.isJsonArray()) throw new IllegalStateException("tables/" + name + ".json must hold a JSON array");
                for (JsonElement row : seed.getAsJsonArray()) table.rows.add(row.getAsJsonObject());
            }
            tables.put(name, table);
        }
        return table;
    }

    /** Forgets every change: tables start again from their data files. */
    public synchronized void reset() {
        tables.clear();
    }

    public final class Table {
        private final String name;
        private final List<JsonObject> rows = new ArrayList<>();

        private Table(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }

        public List<JsonObject> all() {
            return filter(row -> true);
        }

        /** Rows whose field equals the value (numbers by value, others by their text). */
        public List<JsonObject> where(String field, Object value) {
            return filter(row -> matches(row, field, value));
        }

        public List<JsonObject> filter(Predicate<JsonObject> test) {
            synchronized (Store.this) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject row : rows) if (test.test(row)) out.add(row.deepCopy());
                return out;
            }
        }

        /** The first row whose field equals the value, or null. */
        public JsonObject find(String field, Object value) {
            List<JsonObject> found = where(field, value);
            return found.isEmpty() ? null : found.get(0);
        }

        /** Adds the row (a JsonObject, or any object turned into one) and answers a copy of it. */
        public JsonObject insert(Object row) {
            JsonObject object = toObject(row);
            synchronized (Store.this) {
                rows.add(object.deepCopy());
            }
            return object;
        }

        /** Applies the change to every row whose field equals the value; answers how many. */
        public int update(String field, Object value, Consumer<JsonObject> change) {
            synchronized (Store.this) {
                int n = 0;
                for (JsonObject row : rows) {
                    if (matches(row, field, value)) {
                        change.accept(row);
                        n++;
                    }
                }
                return n;
            }
        }

        /** Replaces the rows whose field equals the value with the row, or adds it when there are none. */
        public JsonObject upsert(String field, Object value, Object row) {
            JsonObject object = toObject(row);
            synchronized (Store.this) {
                removeIf(r -> matches(r, field, value));
                rows.add(object.deepCopy());
            }
            return object;
        }

        public int remove(String field, Object value) {
            return removeIf(row -> matches(row, field, value));
        }

        public int removeIf(Predicate<JsonObject> test) {
            synchronized (Store.this) {
                int n = 0;
                for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
                    if (test.test(it.next())) {
                        it.remove();
                        n++;
                    }
                }
                return n;
            }
        }

        /** One more than the largest number in the field (1 for an empty table). */
        public long nextId(String field) {
            synchronized (Store.this) {
                long max = 0;
                for (JsonObject row : rows) {
                    JsonElement v = row.get(field);
                    if (v != null && v.isJsonPrimitive()) {
                        try {
                            max = Math.max(max, v.getAsLong());
                        } catch (NumberFormatException ignored) {
                            // not a number
                        }
                    }
                }
                return max + 1;
            }
        }

        public int size() {
            synchronized (Store.this) {
                return rows.size();
            }
        }

        public void clear() {
            synchronized (Store.this) {
                rows.clear();
            }
        }

        /** All rows as a JSON array (copies). */
        public JsonArray toJsonArray() {
            JsonArray out = new JsonArray();
            for (JsonObject row : all()) out.add(row);
            return out;
        }
    }

    private static JsonObject toObject(Object row) {
        JsonElement json = row instanceof JsonElement ? ((JsonElement) row).deepCopy() : StandInServer.GSON.toJsonTree(row);
        if (!json.isJsonObject()) throw new IllegalArgumentException("a row must be a JSON object: " + json);
        return json.getAsJsonObject();
    }

    private static boolean matches(JsonObject row, String field, Object value) {
        JsonElement actual = row.get(field);
        if (actual == null || actual.isJsonNull()) return value == null;
        if (value == null || !actual.isJsonPrimitive()) return false;
        JsonPrimitive a = actual.getAsJsonPrimitive();
        if (value instanceof Number && a.isNumber()) return a.getAsDouble() == ((Number) value).doubleValue();
        return a.getAsString().equals(String.valueOf(value));
    }
}
