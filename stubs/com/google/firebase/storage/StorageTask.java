// Stands in for Firebase Storage's task: a Task whose outcome comes from the file work, on the main looper.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public abstract class StorageTask<T> extends Task<T> {
    final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    /** Completes with the result, or with the error when there is one, on the main looper. */
    void complete(final T result, final Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                source.setResult(result);
            } else {
                source.setException(error);
            }
        });
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return source.getTask().addOnCompleteListener(listener);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        return source.getTask().continueWithTask(continuation);
    }

    /** This and addOnSuccessListener(listener) return the task itself, as FirebaseUI's loader expects. */
    @Override
    public StorageTask<T> addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // Returns the inner Task rather than this StorageTask, unlike the real StorageTask, whose
        // Activity and Executor overloads of both listener kinds return the StorageTask itself.
        return source.getTask().addOnFailureListener(activity, listener);
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return source.getTask().addOnFailureListener(executor, listener);
    }

    @Override
    public StorageTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return source.getTask().addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return source.getTask().addOnSuccessListener(executor, listener);
    }

    @Override
    public Exception getException() {
        return source.getTask().getException();
    }

    @Override
    public T getResult() {
        return source.getTask().getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        return source.getTask().getResult(type);
    }

    @Override
    public boolean isCanceled() {
        // Fixed false in this stub, even for a StreamDownloadTask that was canceled, unlike the
        // real StorageTask, which reports true after a cancel.
        return false;
    }

    @Override
    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }
}
