// Stand-in for com.google.firebase.database.Query (firebase-database): listening at a location of the Database stand-in.
package com.google.firebase.database;

import standin.MainThread;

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

    /** Delivers the data at this location once, on the main looper. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        // The data is read from memory at the call and handed over later on the main looper, with
        // no trip to a server.
        final DataSnapshot snapshot = database.snapshot(path);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
