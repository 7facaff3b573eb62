// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): a location of the Database stand-in.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    /** A child with a new chronologically ordered unique key. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Writes the value (map, list, primitive or bean; null removes) at this location. */
    public Task<Void> setValue(Object value) {
        // The write lands before the call returns, and the task is already complete. The real
        // reference completes the task only when the server confirms the write.
        database.write(path, value);
        return Tasks.forResult(null);
    }

    /** Writes each value at its path, relative to this location ("a/b/c" keys allowed). */
    public Task<Void> updateChildren(Map<String, Object> update) {
        database.update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    @Override
    public String toString() {
        return "stand-in-db:/" + path;
    }
}
