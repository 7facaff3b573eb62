// Stand-in for com.google.firebase.database.Query (firebase-database): listening at a location of the Database stand-in.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Delivers the present children at once (as added), then every later change, on the main looper. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeChildListener(path, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
