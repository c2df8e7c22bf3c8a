// Stand-in support for the Firestore and Realtime Database stand-ins: results handed over as play-services Tasks on the main looper, as on a device.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StandInTasks {

    private StandInTasks() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> Task<T> result(final T value) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setResult(value));
        return source.getTask();
    }

    public static <T> Task<T> failure(final Exception exception) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setException(exception));
        return source.getTask();
    }
}
