// Stand-in for Cloud Firestore's DocumentReference: reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInMapper;
import com.google.firebase.StandInTasks;

import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields = firestore.documents.get(path);
        return StandInTasks.result(new DocumentSnapshot(id(), fields == null ? null : copy(fields)));
    }

    /** Every source reads the same in-memory store. */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    /** Writes data (a map or a model) over the document, or with SetOptions.merge() into it. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, data instanceof Map ? (Map<String, Object>) data : StandInMapper.toMap(data), options != null);
        return StandInTasks.result(null);
    }

    /** Changes the named fields of an existing document; fails when there is no document. */
    public Task<Void> update(Map<String, Object> data) {
        if (!firestore.documents.containsKey(path)) {
            return StandInTasks.failure(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        firestore.write(path, data, true);
        return StandInTasks.result(null);
    }

    public Task<Void> delete() {
        firestore.delete(path);
        return StandInTasks.result(null);
    }

    String id() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> fields) {
        return (Map<String, Object>) StandInMapper.toStored(fields);
    }
}
