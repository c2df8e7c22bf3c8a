// Stands in for a Firebase callable function: "getServerTime" answers the server's time in epoch milliseconds, as text.
package com.google.firebase.functions;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /** Answers on the main looper; a name that no function has fails with NOT_FOUND. */
    public Task<HttpsCallableResult> call(Object data) {
        final TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name.equals("getServerTime")) {
                source.setResult(new HttpsCallableResult(String.valueOf(System.currentTimeMillis())));
            } else {
                source.setException(new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, name));
            }
        });
        return source.getTask();
    }
}
