/*
 * Confirm-click handler that dismisses the dialog and deletes the tell's TellBharat document. On
 * success it toasts the deleted message and removes the tell from the fragment's list and adapter.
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

public class ReportTellListener2 implements View.OnClickListener {
    public final TellPostModel tell;
    public final ReplyTellListFragment fragment;
    public final AlertDialog dialog;
    public final Activity activity;
    public final int position;

    public ReportTellListener2(ReplyTellListFragment fragment, AlertDialog dialog, TellPostModel tell, Activity activity, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.tell = tell;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the delete is sent, so the user is not blocked while the
        // request runs.
        dialog.dismiss();
        // A failed delete shows nothing here, because the callback acts only on success; the row
        // then stays in the list.
        fragment.firestore.collection("TellBharat").document(tell.getTellPostId()).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.KAHOO_SUCCESS_FULLY_DELETED), Toast.LENGTH_SHORT).show();
                    // Runs only on success.
                    // The live list may have dropped the row already.
                    AppUtils.removeRow(fragment.tellPosts, tell, fragment.adapter);
                }
            }
        });
    }
}
