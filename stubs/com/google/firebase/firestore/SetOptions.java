// Stand-in for Cloud Firestore's SetOptions: merge() makes set() keep the fields it does not name.
package com.google.firebase.firestore;

public class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
