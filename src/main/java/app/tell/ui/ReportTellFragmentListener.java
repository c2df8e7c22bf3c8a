/*
 * Reports a tell by first incrementing tell_report_count on its TellBharat document with a
 * server-side increment. Once that update completes, with any outcome, it stores a report document
 * in tell_reports. That document holds the entered text, the tell's id and author id, the
 * reporting user's id, the tell itself and the current user's data. Only the outcome of the report
 * write is shown, as a success or failure toast, and unlike the adapter variant a failure here is
 * not logged.
 */
package app.tell.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.SingltonUserDataModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;

import java.util.HashMap;
import java.util.Map;

import app.util.AnimUtils;
import androidx.appcompat.app.AlertDialog;

public class ReportTellFragmentListener implements View.OnClickListener {
    public final TellPostModel tell;
    public final ReplyTellListFragment fragment;
    public final AlertDialog dialog;
    public final Activity activity;

    public ReportTellFragmentListener(ReplyTellListFragment fragment, AlertDialog dialog, TellPostModel tell, Activity activity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.tell = tell;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserModel userModel = SingltonUserDataModel.getInstance().getUserData();
        Log.e("ksdjfhksfd", "thi sis is user name " + userModel.getUser_name());
        // Dismissing first closes the dialog immediately, yet the report text is still read from
        // it later, inside the completion callback.
        dialog.dismiss();
        Map<String, Object> updates = new HashMap<>();
        updates.put("tell_report_count", FieldValue.increment(1L));
        fragment.firestore.collection("TellBharat").document(tell.getTellPostId()).update(updates).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Each click generates a fresh upper-cased random id from
                // AnimUtils.randomString(16), so separate reports normally go to separate
                // documents.
                String documentId = AnimUtils.randomString(16).toUpperCase();

                Map<String, Object> reportData = new HashMap<>();
                reportData.put("reported_tell_id", tell.getTellPostId());
                reportData.put("tell_report_text", ((EditText) dialog.findViewById(R.id.tell_report_text)).getText().toString());
                reportData.put("reported_tell_added_by_id", tell.getTell_added_user_id());
                reportData.put("tell_reported_by", fragment.userSession.getUserId());
                // The whole TellPostModel and UserModel objects are stored, so Firestore
                // serializes them into nested maps from their getters or public fields.
                reportData.put("tell_data", tell);
                reportData.put("reported_user_data", userModel);


                // SetOptions.merge keeps any existing fields if the random id ever matches an
                // earlier document; for a new id it behaves like a plain set.
                fragment.firestore.collection("tell_reports").document(documentId).set(reportData, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A successful report write shows the success toast; a failure shows an error toast.
                        if (task.isSuccessful()) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.REPORT_SUBMITTED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Report could not be submitted, please try again", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });
    }
}
