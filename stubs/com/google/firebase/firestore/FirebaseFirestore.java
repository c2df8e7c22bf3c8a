// Stand-in for Cloud Firestore's FirebaseFirestore: in-memory documents by path, seeded from the norsarix.seed file (see StandInSeed).
package com.google.firebase.firestore;

import com.google.firebase.StandInMapper;
import com.google.firebase.StandInSeed;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Every document's fields, keyed by its path ("Users/uid", "Users/uid/Following/other"). */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    /** The snapshot listeners; each runs on the main looper after every write. */
    final List<Runnable> watchers = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.seed("", StandInSeed.section("firestore"));
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private void seed(String prefix, Map<String, Object> collections) {
        for (Map.Entry<String, Object> collection : collections.entrySet()) {
            for (Map.Entry<String, Object> document : ((Map<String, Object>) collection.getValue()).entrySet()) {
                String path = prefix + collection.getKey() + "/" + document.getKey();
                Map<String, Object> fields = (Map<String, Object>) document.getValue();
                Object sub = fields.remove("__collections");
                documents.put(path, fields);
                if (sub != null) {
                    seed(path + "/", (Map<String, Object>) sub);
                }
            }
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Writes fields into the document at path: replacing it, merging into it, or updating an existing one. */
    @SuppressWarnings("unchecked")
    void write(String path, Map<String, Object> fields, boolean merge) {
        Map<String, Object> target = merge && documents.containsKey(path)
                ? (Map<String, Object>) StandInMapper.toStored(documents.get(path)) : new HashMap<>();
        apply(target, fields, merge);
        documents.put(path, target);
        changed();
    }

    @SuppressWarnings("unchecked")
    private static void apply(Map<String, Object> target, Map<String, Object> fields, boolean merge) {
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object old = target.get(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).applyTo(old);
            } else if (merge && value instanceof Map && old instanceof Map) {
                apply((Map<String, Object>) old, (Map<String, Object>) value, true);
                value = old;
            } else {
                value = StandInMapper.toStored(value);
            }
            target.put(entry.getKey(), value);
        }
    }

    void delete(String path) {
        documents.remove(path);
        changed();
    }

    private void changed() {
        StandInTasks.post(() -> {
            for (Runnable watcher : new ArrayList<>(watchers)) {
                watcher.run();
            }
        });
    }
}
