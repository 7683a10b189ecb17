// Stand-in for Firebase Realtime Database: one in-memory tree per process (maps of children with
// Long, Double, String and Boolean leaves) whose value listeners are called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Firebase's key order: keys that are 32-bit integers first, by number, then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asIndex(a);
        Integer y = asIndex(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private long pushCount;

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        volatile boolean active = true;
        Object lastValue;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static FirebaseDatabase getInstance() {
        // This needs no initialized FirebaseApp, while the real getInstance throws
        // IllegalStateException when there is no default app.
        return INSTANCE;
    }

    /** A new process (the app's start initializes FirebaseApp) finds the tree empty and no listener of the last one. */
    public static void restart() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            for (Registration registration : INSTANCE.registrations) {
                registration.active = false;
            }
            INSTANCE.registrations.clear();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        // Paths are not validated here, while the real getReference throws DatabaseException for
        // characters such as '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, normalize(path));
    }

    static Integer asIndex(String key) {
        if (key.isEmpty() || key.length() > 11 || !key.matches("-?(0|[1-9][0-9]*)")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n == (int) n ? (int) n : null;
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(segment);
            }
        }
        return sb.toString();
    }

    static String join(String path, String child) {
        return normalize(path + "/" + child);
    }

    private static List<String> segments(String path) {
        return path.isEmpty() ? new ArrayList<>() : Arrays.asList(path.split("/"));
    }

    /** The node at path under node, or null. */
    static Object find(Object node, String path) {
        for (String segment : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), copy(e.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> segments, int i, Object value) {
        if (i == segments.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        String key = segments.get(i);
        Object child = put(map.get(key), segments, i + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    synchronized Object read(String path) {
        return copy(find(root, path));
    }

    /** Writes each tree value at its path (relative to the root), then tells the listeners whose value changed. */
    synchronized void write(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            root = put(root, segments(e.getKey()), 0, e.getValue());
        }
        for (Registration registration : registrations) {
            for (String path : values.keySet()) {
                if (related(registration.path, path)) {
                    Object value = read(registration.path);
                    if (!Objects.equals(value, registration.lastValue)) {
                        registration.lastValue = value;
                        post(registration, value);
                    }
                    break;
                }
            }
        }
    }

    synchronized String nextPushKey() {
        long time = Math.max(System.currentTimeMillis(), lastPushTime);
        lastPushTime = time;
        pushCount++;
        // The last 12 characters encode a running push count where the real client uses random
        // characters, and both keep keys in creation order.
        return encode(time, 8) + encode(pushCount, 12);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
        return new String(chars);
    }

    synchronized void addListener(String path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener);
        registration.lastValue = read(path);
        if (!once) {
            registrations.add(registration);
        }
        post(registration, registration.lastValue);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.path.equals(path) && registration.listener == listener) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    private void post(Registration registration, Object value) {
        DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, registration.path), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration.active) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }
}
