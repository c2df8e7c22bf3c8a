/*
 * Detaches a stored value-event listener from its database reference when run, so stopping updates
 * can be scheduled for later; a null listener makes the run do nothing.
 */
package app.tell.listeners2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class RemoveListenerRunnable implements Runnable{
    public final ValueEventListener listener;
    public final DatabaseReference reference;
    public RemoveListenerRunnable(EditTellFragment fragment, ValueEventListener listener, DatabaseReference reference) {
        this.listener = listener;
        this.reference = reference;
    }
    @Override
    public void run() {
        // Only the listener is null-checked, so the reference must be set whenever a listener is.
        if (listener != null) {

            reference.removeEventListener(listener);
        }
    }
}
