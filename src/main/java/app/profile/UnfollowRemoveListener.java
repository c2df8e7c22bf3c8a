/*
 * Unfollow step that waits for a prior task to succeed, then updates the signed-in user's Users
 * document. It removes the viewed id from the following list and lowers the following count by
 * one. Once that update succeeds, it removes the current user's id from the profile's cached
 * followers list so the local copy matches.
 */
package app.profile;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

import java.util.HashMap;

public class UnfollowRemoveListener implements OnCompleteListener<Void> {

    private final ViewProfileFragment fragment;

    public UnfollowRemoveListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        // arrayRemove drops every copy of the id and does nothing if it is absent, while
        // increment(-1) always subtracts. A repeated call therefore leaves the list unchanged but
        // lowers the count again.
        data.put("followingList", FieldValue.arrayRemove(fragment.profileUser.getUser_id()));
        data.put("followingCount", FieldValue.increment(-1));

        fragment.firestore.collection("Users")
                .document(fragment.session.getUserId())
                .update(data)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            fragment.profileUser.getFollowersList().remove(fragment.session.getUserId());
                        }
                    }
                });
    }
}
