// Stand-in for Firebase Realtime Database's Query: listens to one path of the in-memory tree, whose
// children are always in key order.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public Query orderByKey() {
        return new Query(database, path);
    }

    public void keepSynced(boolean keepSynced) {
        // The whole tree is in memory already.
    }
}
