/*
 * Saves a user's reaction to a named feature from a dialog with two radio buttons and a message
 * field. One button must be checked. Then the dialog is dismissed and one Firestore document is
 * written to usersIntrests, holding the singleton's user data, the feature name, the typed message
 * and a has_intrested flag. Each submission gets a fresh random document id, so repeated
 * submissions add separate documents. With neither button checked, it only shows a toast and
 * leaves the dialog open.
 */
package app.feedback;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.SingltonUserDataModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;

import java.util.HashMap;
import java.util.Map;

public class InterestSubmitClickListener implements View.OnClickListener {
    public final EditText messageInput;
    public final String featureName;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final FrontFragment owner;
    public final RadioButton interestedButton, notInterestedButton;
    public final Activity activity;

    public InterestSubmitClickListener(FrontFragment frontFragment, RadioButton interestedButton, RadioButton notInterestedButton, Activity activity, androidx.appcompat.app.AlertDialog dialog, String featureName, EditText messageInput) {
        owner = frontFragment;
        this.interestedButton = interestedButton;
        this.notInterestedButton = notInterestedButton;
        this.activity = activity;
        this.dialog = dialog;
        this.featureName = featureName;
        this.messageInput = messageInput;

    }

    @Override
    public void onClick(View view) {
        // If both buttons were checked, the test below favors interested, because it checks that
        // button first.
        if (interestedButton.isChecked() || notInterestedButton.isChecked()) {
            dialog.dismiss();
            // The user data is read from the process-wide singleton at submit time, not passed in
            // by the dialog.
            UserModel user = SingltonUserDataModel.getInstance().getUserData();
            Log.e("ksdjfhksfd", new StringBuilder("thi sis is user name ").append(user.getUser_name()).toString());
            dialog.dismiss();
            Map<String, Object> batchUpdate = new HashMap<>();
            // The whole UserModel object goes into the map, so Firestore stores its bean
            // properties as a nested map under user_data.
            batchUpdate.put("user_data", user);
            batchUpdate.put("feature_name", featureName);
            batchUpdate.put("user_message", messageInput.getText().toString());
            if (interestedButton.isChecked()) {
                batchUpdate.put("has_intrested", true);
            } else {
                batchUpdate.put("has_intrested", false);
            }
            // The id is 16 random characters upper-cased. Because the write uses
            // SetOptions.merge(), a repeated id would merge fields into the existing document
            // instead of failing.
            String intrestId = app.util.AnimUtils.randomString(16).toUpperCase();
            FirebaseFirestore.getInstance().collection("usersIntrests").document(intrestId).set(batchUpdate, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // The toast appears only when the write succeeded. It uses activity
                    // because the dialog was already dismissed.
                    if (task.isSuccessful()) {
                        Toast.makeText(activity, activity.getString(R.string.YOUR_INTREST_SAVED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("InterestSubmit", "saving interest failed", task.getException());
                    }
                }
            });
        } else {
            // The message comes from owner's resources, which requires the fragment to still be
            // attached. The toast itself uses activity.
            Toast.makeText(activity, owner.getResources().getString(R.string.SELECTE_YOUR_CHOICE), Toast.LENGTH_SHORT).show();
        }
    }
}
