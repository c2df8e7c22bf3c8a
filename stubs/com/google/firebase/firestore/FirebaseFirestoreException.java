// Stand-in for Cloud Firestore's FirebaseFirestoreException: why an in-memory write or read failed.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
