// Stand-in for FirebaseUI's FirebaseRecyclerOptions: the query whose children the adapter lists, the
// reference their data is read from, the model class and the lifecycle owner.
package com.firebase.ui.database;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public final class FirebaseRecyclerOptions<T> {
    final Query keyQuery;
    final DatabaseReference dataRef;
    final Class<T> modelClass;
    final LifecycleOwner owner;

    private FirebaseRecyclerOptions(Builder<T> builder) {
        keyQuery = builder.keyQuery;
        dataRef = builder.dataRef;
        modelClass = builder.modelClass;
        owner = builder.owner;
    }

    public static final class Builder<T> {
        private Query keyQuery;
        private DatabaseReference dataRef;
        private Class<T> modelClass;
        private LifecycleOwner owner;

        /** Lists the children of dataRef whose keys the children of keyQuery name, in keyQuery's order. */
        public Builder<T> setIndexedQuery(Query keyQuery, DatabaseReference dataRef, Class<T> modelClass) {
            this.keyQuery = keyQuery;
            this.dataRef = dataRef;
            this.modelClass = modelClass;
            return this;
        }

        public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            if (keyQuery == null) {
                throw new IllegalStateException("Set a query before building the options");
            }
            return new FirebaseRecyclerOptions<>(this);
        }
    }
}
