/*
 * Runs after an earlier task and does nothing unless it succeeded. On success it adds the viewed
 * profile's id to the signed-in user's following list and raises their following count in the
 * Users collection. The result of that update is not acted on.
 */
package app.profile;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

import java.util.HashMap;

public class FollowCountListener implements OnCompleteListener<Void> {

    private final ViewProfileFragment fragment;

    public FollowCountListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            return;
        }
        HashMap<String, Object> data2 = new HashMap<>();
        // arrayUnion adds the id only if it is absent, but increment always adds 1. A repeated
        // call therefore leaves the list unchanged while the count still grows.
        data2.put("followingList", FieldValue.arrayUnion(fragment.profileUser.getUser_id()));
        data2.put("followingCount", FieldValue.increment(1));

        fragment.firestore.collection("Users")
                .document(fragment.session.getUserId())
                .update(data2)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }
}
