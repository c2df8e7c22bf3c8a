// Stands in for Firebase Storage's upload task: completes with a TaskSnapshot once the file is written.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    void finish(Exception error) {
        complete(new TaskSnapshot(), error);
    }

    /** The outcome of a finished upload. */
    public class TaskSnapshot {
    }
}
