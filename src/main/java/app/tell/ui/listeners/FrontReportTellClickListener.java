/*
 * Submits a report on a tell from the front list, using two chained Firestore writes. A tap reads
 * the current user from the SingltonUserDataModel singleton, dismisses the dialog, and adds one to
 * the post's tell_report_count in TellBharat through AppUtils.updateDocument. When that finishes,
 * a document is written to tell_reports with the post id, the typed reason, the author id, the
 * reporter id from the fragment's session, the whole post and the reporter's data. A toast then
 * reports success or failure.
 */
package app.tell.ui.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.util.AnimUtils;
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
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

import java.util.HashMap;
import java.util.Map;

public class FrontReportTellClickListener implements View.OnClickListener {
    public final ViewTellFrontFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final TellPostModel tellPost;
    public final Activity activity;

    public FrontReportTellClickListener(ViewTellFrontFragment fragment, androidx.appcompat.app.AlertDialog dialog, TellPostModel tellPost, Activity activity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.tellPost = tellPost;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Captured at tap time and reused by the nested callbacks, so the report stores the user
        // data held now.
        final UserModel user = SingltonUserDataModel.getInstance().getUserData();

        Log.e("ksdjfhksfd", "thi sis is user name " + user.getUser_name());


        // The reason text is fetched from this dialog afterwards, in the callback, after this
        // dismiss.
        dialog.dismiss();
        final Map<String, Object> tellMap = new HashMap<>();
        // FieldValue.increment(1L) asks Firestore to add one on the server. Concurrent reports
        // therefore each count, and a missing field starts from zero.
        tellMap.put("tell_report_count", FieldValue.increment(1L));
        final CollectionReference tellSaveCollection = fragment.firestore.collection("TellBharat");
        AppUtils.updateDocument(tellPost.getTellPostId(), tellSaveCollection, tellMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

                // Reached once the counter update completes, successful or not, since the task is
                // not inspected. The report id is AnimUtils.randomString(16) in upper case.
                final String reportId = AnimUtils.randomString(16).toUpperCase();
                final Map<String, Object> map = new HashMap<>();
                map.put("reported_tell_id", tellPost.getTellPostId());
                map.put("tell_report_text", ((EditText) dialog.findViewById(R.id.tell_report_text)).getText().toString());
                map.put("reported_tell_added_by_id", tellPost.getTell_added_user_id());
                map.put("tell_reported_by", fragment.session.getCurrentUserId());
                // The post and user objects go in whole; Firestore converts them into nested
                // fields.
                map.put("tell_data", tellPost);
                map.put("reported_user_data", user);

                // SetOptions.merge() leaves any existing fields of a document with this id in
                // place and writes only these keys.
                fragment.firestore.collection("tell_reports").document(reportId).set(map, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {


                            Toast.makeText(activity, activity.getResources().getString(R.string.REPORT_SUBMITTED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                        } else {
                            // A failure logs the exception with its trace and shows a fixed
                            // English message rather than a string resource.
                            Log.e("FrontReportTell", "report write failed", task.getException());
                            Toast.makeText(activity, "Report could not be submitted, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }
}
