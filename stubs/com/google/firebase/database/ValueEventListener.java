// Stand-in for Firebase Realtime Database's ValueEventListener: told the value at a path, and again
// whenever it changes.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
