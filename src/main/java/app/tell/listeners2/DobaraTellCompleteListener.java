/*
 * Completion callback for a Task<Void> that reads whether the task succeeded into a local variable
 * and takes no further action. The fragment argument is not stored.
 */
package app.tell.listeners2;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellCompleteListener implements OnCompleteListener<Void> {

    public DobaraTellCompleteListener(DobaraTellAurReplyFrag fragment) {
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        boolean isSuccess = task.isSuccessful();
    }

}
