/*
 * Deletes one tell post from the TellBharat Firestore collection when its confirm button is
 * clicked, then reports the outcome with a toast. The dialog closes before the delete starts. On
 * success the post is removed from the fragment's tellPosts list and adapter through
 * AppUtils.removeRow.
 */
package app.tell.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

import androidx.appcompat.app.AlertDialog;
import app.util.AppUtils;

public class DeleteTellListener implements View.OnClickListener{
    public final TellListFragment fragment;
    public final AlertDialog dialog;
    public final TellPostModel tellPost;
    public final Activity activity;
    public final int position;

    public DeleteTellListener(TellListFragment fragment, AlertDialog dialog, TellPostModel tellPost, Activity activity, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.tellPost = tellPost;
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The dialog closes right away, so the result of the delete arrives later as a toast
        // rather than in the dialog.
        dialog.dismiss();

        CollectionReference tell = fragment.firestore.collection("TellBharat");

        // The document ID comes from the post itself, so the post must carry the ID it was stored
        // under.
        tell.document(tellPost.getTellPostId())
                .delete()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.KAHOO_SUCCESS_FULLY_DELETED), Toast.LENGTH_SHORT).show();

                            // The live list may have dropped the row already.
                            AppUtils.removeRow(fragment.tellPosts, tellPost, fragment.tellAdapter);
                        } else if (task.getException() != null) {
                            // A failed task with no exception shows nothing, because this branch
                            // only runs when an exception is present.
                            Toast.makeText(activity, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
