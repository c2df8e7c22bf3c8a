/*
 * Only the name and about fields go into the session; the other edited fields reach only the
 * stored profile.
 */
package app.listener;

import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.EditProfileAcitivity;

import app.base.ViewIds;

/**
 * After the profile is stored, the session takes the new name and about text and the screen
 * closes.
 */
public class SaveProfileSuccessListener implements OnSuccessListener<Void> {
    public final EditProfileAcitivity activity;

    public SaveProfileSuccessListener(EditProfileAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // The texts are read again when the write succeeds, so they are whatever the fields hold
        // at that moment. setUserName and setAboutMe write the same keys as setName and setAbout.
        activity.getUserSession().setUserName(((EditText) activity.findViewById(ViewIds.edtUsername)).getText().toString());
        activity.getUserSession().setAboutMe(((EditText) activity.findViewById(ViewIds.edtAboutMe)).getText().toString());
        Toast.makeText(activity, activity.getResources().getString(R.string.PROFILE_UPDATED_SUCCESS), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
