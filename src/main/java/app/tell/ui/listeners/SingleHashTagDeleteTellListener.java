/*
 * Deletes a tell from the TellBharat Firestore collection when the confirm button in its dialog is
 * clicked. The document id comes from the tell model, and on success a toast confirms the delete
 * while AppUtils.removeRow takes the tell out of the view's tells list and its adapter.
 */
package app.tell.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import app.util.AppUtils;

public class SingleHashTagDeleteTellListener implements View.OnClickListener {

    private final SingleHashTagTellView tellView;
    private final androidx.appcompat.app.AlertDialog dialog;
    private final TellPostModel tellPost;
    private final Activity activity;
    private final int position;

    public SingleHashTagDeleteTellListener(SingleHashTagTellView tellView, androidx.appcompat.app.AlertDialog dialog,
                                           TellPostModel tellPost, Activity activity, int position) {
        this.tellView = tellView;
        this.dialog = dialog;
        this.tellPost = tellPost;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the request, so a failed delete is reported by a toast and
        // leaves the list as it was.
        this.dialog.dismiss();

        // The completion callback runs after the request returns, so the activity and tellView
        // captured here are used after the dialog is already gone.
        tellView.firestore.collection("TellBharat").document(tellPost.getTellPostId()).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // On failure a toast shows the exception message; a failed task that carries no
                // exception shows nothing at all.
                if (task.isSuccessful()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.KAHOO_SUCCESS_FULLY_DELETED), Toast.LENGTH_SHORT).show();
                    // The live list may have dropped the row already.
                    AppUtils.removeRow(tellView.tells, tellPost, tellView.adapter);
                } else if (task.getException() != null) {
                    Toast.makeText(activity, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
