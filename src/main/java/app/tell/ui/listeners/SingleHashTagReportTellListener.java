/*
 * Reports a tell in two Firestore steps chained on completion. First the tell's tell_report_count
 * in TellBharat is raised by one through AppUtils.updateDocument; only if that succeeds is a
 * report document written to tell_reports, holding the tell id, the text typed in the dialog, the
 * author id, the reporter id from the session, the tell model and the current user from the
 * singleton. A toast reports only the outcome of the second write.
 */
package app.tell.ui.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.SingltonUserDataModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

import java.util.HashMap;
import java.util.Map;

public class SingleHashTagReportTellListener implements View.OnClickListener {

    private final SingleHashTagTellView tellView;
    private final androidx.appcompat.app.AlertDialog dialog;
    private final TellPostModel tellPost;
    private final Activity activity;

    public SingleHashTagReportTellListener(SingleHashTagTellView tellView, androidx.appcompat.app.AlertDialog dialog,
                                           TellPostModel tellPost, Activity activity) {
        this.tellView = tellView;
        this.dialog = dialog;
        this.tellPost = tellPost;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The user is read from the singleton before the dialog closes and is stored whole in the
        // report under reported_user_data.
        UserModel user = SingltonUserDataModel.getInstance().getUserData();
        Log.e("ksdjfhksfd", "thi sis is user name " + user.getUser_name());
        dialog.dismiss();

        HashMap<String, Object> updates = new HashMap<>();
        // FieldValue.increment adds on the server, so reports made at the same time each count
        // instead of overwriting one another.
        updates.put("tell_report_count", FieldValue.increment(1));

        CollectionReference collectionReference = tellView.firestore.collection("TellBharat");
        AppUtils.updateDocument(tellPost.getTellPostId(), collectionReference, updates).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // If the counter update fails, no report document is written and no toast appears.
                if (!task.isSuccessful()) {
                    return;
                }
                // The report id is a 16-character random string from AnimUtils, upper-cased, so
                // each report gets its own document.
                String id = app.util.AnimUtils.randomString(16).toUpperCase();
                Map<String, Object> data = new HashMap<>();
                data.put("reported_tell_id", tellPost.getTellPostId());
                data.put("tell_report_text", ((EditText) dialog.findViewById(R.id.tell_report_text)).getText().toString());
                data.put("reported_tell_added_by_id", tellPost.getTell_added_user_id());
                data.put("tell_reported_by", tellView.session.getUserId());
                data.put("tell_data", tellPost);
                data.put("reported_user_data", user);

                // SetOptions.merge writes these fields into the document without clearing any
                // other fields already stored under the same id.
                tellView.firestore.collection("tell_reports").document(id).set(data, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // Success and failure each show a toast.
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
