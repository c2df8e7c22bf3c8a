/*
 * Runs once the user's document has been read. Five values are copied by key into the matching
 * EditTexts, which are looked up by id on the activity; a missing document changes nothing.
 */
package app.listener;

import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.activities.EditProfileAcitivity;

import app.base.ViewIds;
import app.util.AnimUtils;

/**
 * Fills the edit-profile fields from the user's document. The filled state counts as unedited, so
 * Save is disabled again afterwards.
 */
public class ProfileLoadListener implements OnSuccessListener<DocumentSnapshot> {
    public final EditProfileAcitivity activity;

    public ProfileLoadListener(EditProfileAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DocumentSnapshot document) {
        // A field whose key is absent gets null, which setText shows as empty text.
        if (document.exists()) {
            ((EditText) activity.findViewById(ViewIds.edtUsername)).setText(document.getString("user_name"));
            ((EditText) activity.findViewById(ViewIds.user_phone)).setText(document.getString("user_phone_number"));
            ((EditText) activity.findViewById(ViewIds.user_email)).setText(document.getString("user_email"));
            ((EditText) activity.findViewById(ViewIds.edtBirthday)).setText(document.getString("user_dob"));
            ((EditText) activity.findViewById(ViewIds.edtAboutMe)).setText(document.getString("user_about"));
            // Comes after all five setText calls, so the button ends disabled whatever those text
            // changes did to it.
            AnimUtils.setButtonEnabled(activity, false, (Button) activity.findViewById(ViewIds.saveBtn));
        }
    }
}
