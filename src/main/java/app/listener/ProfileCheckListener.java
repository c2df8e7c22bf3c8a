/*
 * Decides where the login screen goes after the user's profile document has been fetched. A
 * profile whose unique user id is longer than one character is copied into the session and the
 * user is marked logged in. The main activity then opens and the login screen finishes. A document
 * without a usable id sends the user to initial profile setup, while a missing document or a
 * failed read hands off to the login screen's saveUserProfile.
 */
package app.listener;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activities.PrimeUserLoginScreen;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile;

public class ProfileCheckListener implements OnCompleteListener<DocumentSnapshot> {
    public final PrimeUserLoginScreen activity;

    public ProfileCheckListener(PrimeUserLoginScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            if (document.exists()) {
                if (document.contains("unique_user_id")) {
                    String uniqueId = document.getString("unique_user_id");
                    // Ids of length 0 or 1 are treated like an absent field, so "a" routes to
                    // setup just as a missing key does.
                    if (uniqueId.length() > 1) {
                        // The photo is reset to empty, and the rest of the session is refilled
                        // from the document.
                        activity.session.setUserPhoto("");
                        activity.session.setUserEmail(document.getString("user_email"));
                        activity.session.setUserName(document.getString("user_name"));
                        activity.session.setUniqueUserId(document.getString("unique_user_id"));
                        activity.session.setUserAbout(document.getString("user_about"));
                        activity.session.setLoggedIn(true);
                        Intent intent = new Intent(activity, NorsarixMainActivity.class);
                        activity.startActivity(intent);
                        // Finishing removes the login screen so Back does not return to it, while
                        // both setup branches leave it open underneath.
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, SetupInitialProfile.class);
                        activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(activity, SetupInitialProfile.class);
                    activity.startActivity(intent);
                }
            } else {
                PrimeUserLoginScreen.saveUserProfile(activity);
            }
        } else {
            PrimeUserLoginScreen.saveUserProfile(activity);
        }
    }
}
