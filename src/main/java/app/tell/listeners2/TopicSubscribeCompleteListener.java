/*
 * Receives the topic subscription result and takes no action on either outcome; the fragment given
 * to the constructor is not stored.
 */
package app.tell.listeners2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class TopicSubscribeCompleteListener implements OnCompleteListener<Void> {
    public TopicSubscribeCompleteListener(AddNewTellFragment fragment) {
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
        } else {
        }
    }
}
