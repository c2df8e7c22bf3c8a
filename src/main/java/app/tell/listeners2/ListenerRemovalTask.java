/*
 * Detaches a Firebase Realtime Database value listener from its reference when run, so the removal
 * can be posted like any Runnable. A null listener makes run a no-op; with a non-null listener,
 * reference must not be null.
 */
package app.tell.listeners2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class ListenerRemovalTask implements Runnable {
    public final ValueEventListener listener;
    public final DatabaseReference reference;

    public ListenerRemovalTask(DobaraTellAurReplyFrag fragment, ValueEventListener listener, DatabaseReference reference) {
        this.listener = listener;
        this.reference = reference;
    }

    @Override
    public void run() {
        if (listener != null) {
            reference.removeEventListener(listener);
        }
    }
}
