// Stands in for firebase-messaging's FirebaseMessaging: the real one needs a configured FirebaseApp and Play services.
// Under Robolectric it fails ("Default FirebaseApp is not initialized"), so tools/android-prep.sh deletes the AAR's
// FirebaseMessaging.class and this is the one copy; FirebaseMessagingService and RemoteMessage stay the library's own.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** Records the topic and completes on the main looper. */
    public Task<Void> subscribeToTopic(final String topic) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            topics.add(topic);
            source.setResult(null);
        });
        return source.getTask();
    }

    /** The topics subscribed to so far (for tests). */
    public Set<String> getTopics() {
        return topics;
    }
}
