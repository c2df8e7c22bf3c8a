// Stand-in for Cloud Firestore's CollectionReference: a collection of the in-memory store, queried as a whole.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be empty.");
        }
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
