package app.tell.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

import androidx.appcompat.app.AlertDialog;
import app.util.AppUtils;

/**
 * Deletes one post from Firestore, then removes the row at the post's current position in the
 * list.
 */
public class DeletePostClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final TellPostModel post;
    private final Activity activity;
    private final TellListFragment adapter;
    private final int position;

    public DeletePostClickListener(TellListFragment tellListFragment, AlertDialog dialog, TellPostModel post, Activity activity, int position) {
        this.adapter = tellListFragment;
        this.dialog = dialog;
        this.post = post;
        this.activity = activity;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // Closed before the delete starts, so the sheet does not wait on the network.
        dialog.dismiss();

        String tellPostId = post.getTellPostId();

        // Delete the post document from Firestore using the post id
        adapter.firestore.collection("TellBharat").document(tellPostId)
                .delete()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        // On failure the error is toasted and the list keeps the item.
                        if (task.isSuccessful()) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.KAHOO_SUCCESS_FULLY_DELETED), Toast.LENGTH_SHORT).show();

                            // The live list may have dropped the row already.

                            AppUtils.removeRow(adapter.tellPosts, post, adapter.tellAdapter);

                        } else if (task.getException() != null) {
                            Toast.makeText(activity, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
