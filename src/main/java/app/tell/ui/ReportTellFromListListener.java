/*
 * Submits a report on a tell post from the list screen in two chained Firestore steps. First it
 * increments tell_report_count on the post's TellBharat document through AppUtils.updateDocument.
 * When that completes, it writes a report document to tell_reports that holds the post, the
 * dialog's report text, both user IDs and the current user's data. The second write starts whether
 * or not the first succeeded, because its callback does not check the task. Only the result of the
 * second write is shown, as a toast.
 */
package app.tell.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.SingltonUserDataModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;

import java.util.HashMap;

import androidx.appcompat.app.AlertDialog;
import app.util.AppUtils;
import app.util.AnimUtils;

public class ReportTellFromListListener implements View.OnClickListener{
    public final TellListFragment fragment;
    public final AlertDialog dialog;
    public final TellPostModel tellPost;
    public final Activity activity;

    public ReportTellFromListListener(TellListFragment fragment, AlertDialog dialog, TellPostModel tellPost, Activity activity) {
        this.fragment = fragment;
        this.dialog = dialog;

        this.tellPost = tellPost;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The signed-in user's data is read from the singleton before the dialog closes and is
        // later stored in the report as reported_user_data.
        UserModel user = SingltonUserDataModel.getInstance().getUserData();
        Log.e("ksdjfhksfd", "thi sis is user name " +user.getUser_name());

        dialog.dismiss();
        HashMap<String, Object> map = new HashMap<>();
        // FieldValue.increment makes Firestore add 1 on the server, so concurrent reports each
        // count rather than overwriting a value read earlier.
        map.put("tell_report_count", FieldValue.increment(1));

        CollectionReference collection_ref = fragment.firestore.collection("TellBharat");
        AppUtils.updateDocument(tellPost.getTellPostId(),collection_ref,map)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The report ID is AnimUtils.randomString(16), upper-cased; differing IDs
                        // keep repeated reports of the same post in separate documents.
                        String reportID = AnimUtils.randomString(16).toUpperCase();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("reported_tell_id",tellPost.getTellPostId());
                        // The text is read from the dialog's EditText inside the callback, after
                        // the dialog has already been dismissed.
                        map.put("tell_report_text", ((EditText) dialog.findViewById(R.id.tell_report_text)).getText().toString());
                        map.put("reported_tell_added_by_id",tellPost.getTell_added_user_id());
                        map.put("tell_reported_by",fragment.userSession.getUserId());
                        map.put("tell_data",tellPost);
                        map.put("reported_user_data",user);
                        fragment.firestore.collection("tell_reports")
                                .document(reportID)
                                .set(map, SetOptions.merge())
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        // A successful write shows the success toast; a failure
                                        // shows an error toast.
                                        if (task.isSuccessful()) {
                                            Toast.makeText(activity,  activity.getResources().getString(R.string.REPORT_SUBMITTED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, "Report could not be submitted, please try again", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                });
    }
}
