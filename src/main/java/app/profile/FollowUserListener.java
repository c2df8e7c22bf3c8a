/*
 * Follow step that waits for a prior task to succeed, then writes a document keyed by the viewed
 * user's id into the signed-in user's Following subcollection, holding the profile object and a
 * start timestamp. Only when that write succeeds does it add the current user to the cached
 * followers list, relabel the button, and show a confirmation toast. The screen therefore changes
 * only after the follow is stored.
 */
package app.profile;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

import java.util.HashMap;

public class FollowUserListener implements OnCompleteListener<Void> {

    private final ViewProfileFragment fragment;

    public FollowUserListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("following_data", fragment.profileUser);
        // serverTimestamp is filled in by Firestore on the server, so the start time does not
        // depend on the device clock.
        data.put("following_started_timestamp", FieldValue.serverTimestamp());

        fragment.firestore.collection("Users")
                .document(fragment.session.getUserId())
                .collection("Following")
                .document(fragment.profileUser.getUser_id())
                .set(data, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            fragment.profileUser.getFollowersList().add(fragment.session.getUserId());
                            fragment.binding.followButton.setText("| Unfollow");
                            Toast.makeText(fragment.requireActivity(),
                                    fragment.requireActivity().getResources().getString(R.string.STARTED_FOLLOWING_SUCCESS),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
