// Stand-in for FirebaseUI's FirebaseRecyclerAdapter: lists the children of the options' query, kept in
// step by value listeners while its lifecycle owner is started.
package com.firebase.ui.database;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Lists the children of keyQuery that also exist under dataRef, in keyQuery's order, rebuilt from
 * two value listeners; unlike FirebaseUI's adapter, it offers no onDataChanged hook to override.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements LifecycleEventObserver {
    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private DataSnapshot keys;
    private DataSnapshot data;
    private boolean listening;

    private final ValueEventListener keyListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            keys = snapshot;
            update();
        }

        // A cancelled listen is dropped here, while FirebaseUI hands the error to the adapter's
        // overridable onError.
        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    private final ValueEventListener dataListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            data = snapshot;
            update();
        }

        // Same as the key listener: the error is dropped, not passed to an onError hook as in
        // FirebaseUI.
        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver(this);
        }
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            options.keyQuery.addValueEventListener(keyListener);
            options.dataRef.addValueEventListener(dataListener);
        }
    }

    public void stopListening() {
        listening = false;
        options.keyQuery.removeEventListener(keyListener);
        options.dataRef.removeEventListener(dataListener);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            startListening();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopListening();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    /** Brings the list to the keys and data last heard, telling the RecyclerView each change. */
    private void update() {
        if (keys == null || data == null) {
            return;
        }
        List<DataSnapshot> fresh = new ArrayList<>();
        Set<String> freshKeys = new HashSet<>();
        for (DataSnapshot key : keys.getChildren()) {
            DataSnapshot item = data.child(key.getKey());
            if (item.exists()) {
                fresh.add(item);
                freshKeys.add(item.getKey());
            }
        }
        for (int i = snapshots.size() - 1; i >= 0; i--) {
            if (!freshKeys.contains(snapshots.get(i).getKey())) {
                snapshots.remove(i);
                notifyItemRemoved(i);
            }
        }
        // Both lists are in key order, so what is left of the old one is a subsequence of the new one.
        for (int i = 0; i < fresh.size(); i++) {
            DataSnapshot item = fresh.get(i);
            if (i < snapshots.size() && snapshots.get(i).getKey().equals(item.getKey())) {
                if (!Objects.equals(snapshots.get(i).getValue(), item.getValue())) {
                    snapshots.set(i, item);
                    notifyItemChanged(i);
                }
            } else {
                snapshots.add(i, item);
                notifyItemInserted(i);
            }
        }
    }

    public T getItem(int position) {
        return snapshots.get(position).getValue(options.modelClass);
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
