/*
 * Deletes one tell post once the user confirms it in a dialog. A tap dismisses the dialog and
 * removes the post's document from the TellBharat collection through the fragment's Firestore
 * instance. On completion, the listener either toasts a success string and drops the row with
 * AppUtils.removeRow, or toasts the error text. The fragment supplies the Firestore handle, the
 * backing list and the adapter, so all three must be set before a click arrives.
 */
package app.tell.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;
import app.util.AppUtils;

public class DeleteTellClickListener implements View.OnClickListener {
    public final ViewTellFrontFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final TellPostModel tellPost;
    public final Activity activity;
    public final int position;

    public DeleteTellClickListener(ViewTellFrontFragment fragment, androidx.appcompat.app.AlertDialog dialog, TellPostModel tellPost, Activity activity, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.tellPost = tellPost;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the write starts, so it is already gone even if the delete
        // later fails.
        dialog.dismiss();
        // The document is located by the post's id, and the result is handled asynchronously in
        // the callback below.
        fragment.firestore.collection("TellBharat").document(tellPost.getTellPostId()).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // If the delete fails, the error is toasted and the list is left unchanged.
                if (task.isSuccessful()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.KAHOO_SUCCESS_FULLY_DELETED), Toast.LENGTH_SHORT).show();
                    // The live list may have dropped the row already.
                    AppUtils.removeRow(fragment.tellList, tellPost, fragment.tellAdapter);
                } else if (task.getException() != null) {
                    Toast.makeText(activity, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
