/*
 * Runnable that detaches a ValueEventListener from its DatabaseReference when run, and skips the
 * call when the listener is null. The fragment argument is not stored.
 */
package app.tell.listeners2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class RemoveValueListenerTask implements Runnable {
    public final ValueEventListener listener;
    public final DatabaseReference reference;

    public RemoveValueListenerTask(AddNewTellFragment fragment, ValueEventListener listener, DatabaseReference reference) {
        this.listener = listener;
        this.reference = reference;
    }

    @Override
    public void run() {
        // reference must be non-null whenever listener is non-null, or removeEventListener is
        // called on null.
        if (listener != null) {
            reference.removeEventListener(listener);
        }
    }
}
