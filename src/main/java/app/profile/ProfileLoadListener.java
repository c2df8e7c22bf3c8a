/*
 * Handles the result of reading a user document. When the read succeeded and the document exists,
 * it maps the document to a user model and passes it to the fragment's static setProfileViewMode.
 * Failed reads and missing documents are dropped without any feedback.
 */
package app.profile;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.SingltonUserDataModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

public class ProfileLoadListener implements OnCompleteListener<DocumentSnapshot> {

    private final ViewProfileFragment fragment;

    public ProfileLoadListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot documentSnapshot = task.getResult();
            // Existence is checked first because toObject returns null for a missing document, and
            // the name lookup below would then fail.
            if (documentSnapshot.exists()) {

                SingltonUserDataModel dm = SingltonUserDataModel.getInstance();

                // toObject fills the model by matching document field names to the model's
                // properties.
                UserModel us = documentSnapshot.toObject(UserModel.class);
                Log.e("dsfjdfkddf", "user name "+us.getUser_name());
                ViewProfileFragment.setProfileViewMode(fragment,us);

                Log.e("dsfjdfkddf", "from singlton user name "+dm.getUserData().getUser_name());

            }
        }
    }
}
