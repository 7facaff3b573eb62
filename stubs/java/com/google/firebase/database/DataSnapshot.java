// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database): an immutable copy of the data at a location.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The data as Map (String keys), String, Long, Double or Boolean; null when absent. */
    public Object getValue() {
        // Array-like children stay a Map here. The real snapshot returns data keyed 0, 1, 2 and so
        // on as a List.
        return Tree.copy(value);
    }

    /** The data mapped onto the class by property (field) names; null when absent. */
    public <T> T getValue(Class<T> valueType) {
        // Values are mapped through Gson by field name. The real mapper also uses getters and
        // setters, and honours @PropertyName and @Exclude.
        return Tree.toObject(value, valueType);
    }

    /** The children in key order, each as its own snapshot. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        java.util.List<DataSnapshot> out = new java.util.ArrayList<>();
        if (value instanceof java.util.Map) {
            java.util.List<String> keys = new java.util.ArrayList<>(((java.util.Map<String, Object>) value).keySet());
            java.util.Collections.sort(keys, Tree.KEY_ORDER);
            for (String k : keys) out.add(new DataSnapshot(k, ((java.util.Map<String, Object>) value).get(k)));
        }
        return out;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
