/*
 * Confirm-click handler for deleting a tell: it dismisses the dialog and issues an asynchronous
 * Firestore delete for the tell's document. On completion it either toasts success and drops the
 * tell from the fragment's list and adapter, or toasts the error message.
 */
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
 * Deletes the tell from TellBharat, then removes the row currently holding that tell.
 */
public class DeleteTellListener2 implements View.OnClickListener {
    public final TellPostModel tell;
    public final ReplyTellListFragment adapter;
    public final AlertDialog dialog;
    public final Activity activity;
    public final int position;

    public DeleteTellListener2(ReplyTellListFragment adapter, AlertDialog dialog, TellPostModel tell, Activity activity, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.tell = tell;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the delete starts, so it closes at once even if the
        // network call is slow or fails.
        dialog.dismiss();
        // The listener runs once the delete task finishes, whether it succeeded or failed.
        adapter.firestore.collection("TellBharat").document(tell.getTellPostId()).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.KAHOO_SUCCESS_FULLY_DELETED), Toast.LENGTH_SHORT).show();
                    // List and adapter change only on success; a failed delete leaves the row and
                    // toasts the error.
                    AppUtils.removeRow(adapter.tellPosts, tell, adapter.adapter);
                } else if (task.getException() != null) {
                    // A failed task with no exception shows nothing, since only a non-null
                    // exception reaches this branch.
                    Toast.makeText(activity, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
