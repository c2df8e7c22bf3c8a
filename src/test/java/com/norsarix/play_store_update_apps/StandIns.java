package com.norsarix.play_store_update_apps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Test helpers: a fresh start for the stand-ins (their singletons outlive a test in Robolectric's sandbox). */
public final class StandIns {

    private StandIns() {
    }

    /** Empty stores (or those of seed), nobody signed in. Call from @Before. */
    public static void reset(String seedJson) throws Exception {
        if (seedJson == null) {
            System.clearProperty("norsarix.seed");
        } else {
            File file = File.createTempFile("seed", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), seedJson.getBytes(StandardCharsets.UTF_8));
            System.setProperty("norsarix.seed", file.getPath());
        }
        for (Class<?> type : new Class<?>[] {FirebaseFirestore.class, FirebaseDatabase.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        FirebaseAuth.getInstance().signOut();
    }

    /** Runs what is due on the main looper (stand-in results and listeners arrive there). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (delayed posts such as the splash wait). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The result of a stand-in task, once the main looper has run it. */
    public static <T> T get(Task<T> task) {
        idle();
        return task.getResult();
    }

    /** The Realtime Database value at path (a Map for a node, null when absent). */
    public static Object node(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }
}
