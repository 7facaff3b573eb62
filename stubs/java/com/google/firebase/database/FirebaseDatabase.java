// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database): an in-memory tree with child
// listeners. Writes apply at once; listeners hear about them on the main looper. standInReset() empties it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import standin.MainThread;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Object root;
    /** path -> listeners of its children */
    private final Map<String, List<ChildEventListener>> childListeners = new LinkedHashMap<>();
    private long lastPushTime;
    private int pushCounter;

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        // Any characters are accepted in the path. The real database throws a DatabaseException
        // for a path holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, join("", path));
    }

    // ---- stand-in controls (not SDK API; tests reach them through standin.StandIns) ----

    /** A copy of the data at the path (Map, String, Long, Double, Boolean) or null. */
    public synchronized Object standInValue(String path) {
        return Tree.copy(valueAt(join("", path)));
    }

    /** Empties the database and drops all listeners. */
    public static synchronized void standInReset() {
        instance = null;
    }

    // ---- the tree ----

    static String join(String base, String relative) {
        StringBuilder out = new StringBuilder(base);
        for (String part : relative.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private Object valueAt(String path) {
        Object node = root;
        if (path.isEmpty()) return node;
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(String path, Object value) {
        if (path.isEmpty()) {
            root = value;
            return;
        }
        String[] parts = path.split("/");
        if (!(root instanceof Map)) root = new TreeMap<String, Object>(Tree.KEY_ORDER);
        Map<String, Object> node = (Map<String, Object>) root;
        List<Map<String, Object>> trail = new ArrayList<>();
        for (int i = 0; i < parts.length - 1; i++) {
            trail.add(node);
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new TreeMap<String, Object>(Tree.KEY_ORDER);
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) node.remove(parts[parts.length - 1]);
        else node.put(parts[parts.length - 1], value);
        // a location without children no longer exists
        for (int i = parts.length - 2; i >= 0 && node.isEmpty(); i--) {
            Map<String, Object> parent = trail.get(i);
            parent.remove(parts[i]);
            node = parent;
        }
        if (root instanceof Map && ((Map<String, Object>) root).isEmpty()) root = null;
    }

    synchronized void write(String path, Object value) {
        Map<String, Map<String, Object>> before = childrenOfListenedPaths();
        put(path, Tree.from(value));
        notifyChanges(before);
    }

    synchronized void update(String path, Map<String, Object> update) {
        Map<String, Map<String, Object>> before = childrenOfListenedPaths();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            put(join(path, e.getKey()), Tree.from(e.getValue()));
        }
        notifyChanges(before);
    }

    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) pushCounter++;
        else {
            lastPushTime = now;
            pushCounter = 0;
        }
        final String alphabet = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = alphabet.charAt((int) (time % 64));
            time /= 64;
        }
        // The last twelve characters come from a counter that starts at zero in each new
        // millisecond, so keys are predictable. The real client fills them with random characters
        // and only increments them within the same millisecond.
        long counter = pushCounter;
        for (int i = 19; i >= 8; i--) {
            key[i] = alphabet.charAt((int) (counter % 64));
            counter /= 64;
        }
        return new String(key);
    }

    // ---- listeners ----

    synchronized DataSnapshot snapshot(String path) {
        String[] parts = path.split("/");
        // At the root, the path "" splits into one empty part, so the key comes out as an empty
        // string. The real snapshot of the root has a null key.
        return new DataSnapshot(parts[parts.length - 1], Tree.copy(valueAt(path)));
    }

    /**
     * No security rules are checked and no listener is ever cancelled, so onCancelled is never
     * called. The real database cancels a listener and calls onCancelled when a read is denied.
     */
    synchronized void addChildListener(String path, final ChildEventListener listener) {
        List<ChildEventListener> list = childListeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            childListeners.put(path, list);
        }
        list.add(listener);
        final Map<String, Object> present = children(path);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                String previous = null;
                for (Map.Entry<String, Object> e : present.entrySet()) {
                    if (isListening(listener)) listener.onChildAdded(new DataSnapshot(e.getKey(), e.getValue()), previous);
                    previous = e.getKey();
                }
            }
        });
    }

    synchronized void removeChildListener(String path, ChildEventListener listener) {
        List<ChildEventListener> list = childListeners.get(path);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) childListeners.remove(path);
        }
    }

    private synchronized boolean isListening(ChildEventListener listener) {
        for (List<ChildEventListener> list : childListeners.values()) {
            if (list.contains(listener)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> children(String path) {
        Object value = valueAt(path);
        if (!(value instanceof Map)) return new TreeMap<>(Tree.KEY_ORDER);
        return (Map<String, Object>) Tree.copy(value);
    }

    private Map<String, Map<String, Object>> childrenOfListenedPaths() {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (String path : childListeners.keySet()) out.put(path, children(path));
        return out;
    }

    private void notifyChanges(Map<String, Map<String, Object>> before) {
        for (Map.Entry<String, Map<String, Object>> entry : before.entrySet()) {
            final Map<String, Object> old = entry.getValue();
            final Map<String, Object> now = children(entry.getKey());
            if (old.equals(now)) continue;
            for (final ChildEventListener listener : new ArrayList<>(childListeners.get(entry.getKey()))) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isListening(listener)) return;
                        for (Map.Entry<String, Object> e : old.entrySet()) {
                            if (!now.containsKey(e.getKey())) listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                        }
                        String previous = null;
                        for (Map.Entry<String, Object> e : now.entrySet()) {
                            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                            if (!old.containsKey(e.getKey())) listener.onChildAdded(snapshot, previous);
                            else if (!old.get(e.getKey()).equals(e.getValue())) listener.onChildChanged(snapshot, previous);
                            previous = e.getKey();
                        }
                    }
                });
            }
        }
    }
}
