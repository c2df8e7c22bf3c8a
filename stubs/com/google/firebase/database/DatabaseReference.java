// Stand-in for the Realtime Database's DatabaseReference: writes and transactions on one location of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Sets each child path of the map (models stored as maps, ServerValue.TIMESTAMP as the current time). */
    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            database.write(path + "/" + entry.getKey(), entry.getValue());
        }
        return StandInTasks.result(null);
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return StandInTasks.result(null);
    }

    /**
     * On the main looper, hands the current value to handler.doTransaction, writes what it returns with
     * Transaction.success, and reports the outcome to handler.onComplete.
     */
    public void runTransaction(final Transaction.Handler handler) {
        StandInTasks.post(() -> {
            MutableData data = new MutableData(database.read(path));
            Transaction.Result result;
            try {
                result = handler.doTransaction(data);
            } catch (RuntimeException e) {
                handler.onComplete(new DatabaseError(e.toString()), false, snapshot());
                return;
            }
            if (result != null) {
                database.write(path, data.value);
            }
            handler.onComplete(null, result != null, snapshot());
        });
    }
}
