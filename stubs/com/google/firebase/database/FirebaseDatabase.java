// Stand-in for the Firebase Realtime Database's FirebaseDatabase: one in-memory JSON tree, seeded from the norsarix.seed file (see StandInSeed).
package com.google.firebase.database;

import com.google.firebase.StandInMapper;
import com.google.firebase.StandInSeed;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The whole tree: maps of children down to String, Long, Double, Boolean (and list) leaves. */
    final Map<String, Object> root = new HashMap<>();
    /** The attached value listeners; each is checked on the main looper after every write. */
    final List<Query.Watch> watches = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.root.putAll(StandInSeed.section("database"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    /** A copy of the value at path ("" is the root), null when there is none. */
    @SuppressWarnings("unchecked")
    Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return StandInMapper.toStored(node);
    }

    /** Puts value (stored form, server timestamps filled in) at path; null or an empty map removes the node. */
    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        value = resolve(StandInMapper.toStored(value));
        String[] keys = keys(path);
        if (keys.length == 0) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else {
            Map<String, Object> parent = root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (int i = 0; i < keys.length - 1; i++) {
                parents.add(parent);
                Object child = parent.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new HashMap<String, Object>();
                    parent.put(keys[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            if (value == null) {
                parent.remove(keys[keys.length - 1]);
                // Nodes left without children disappear.
                for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
                    parents.get(i).remove(keys[i]);
                    parent = parents.get(i);
                }
            } else {
                parent.put(keys[keys.length - 1], value);
            }
        }
        StandInTasks.post(() -> {
            for (Query.Watch watch : new ArrayList<>(watches)) {
                watch.run();
            }
        });
    }

    /** ServerValue.TIMESTAMP becomes the current time; empty maps become null. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value) {
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            map.replaceAll((key, child) -> resolve(child));
            map.values().removeIf(child -> child == null);
            return map.isEmpty() ? null : map;
        }
        return value;
    }

    static String[] keys(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
