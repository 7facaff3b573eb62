// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database): receives the data at a location.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
