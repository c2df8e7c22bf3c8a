/*
 * Unfollow step that waits for a prior task to succeed, then deletes the viewed user's document
 * from the signed-in user's Following subcollection. Only after that delete succeeds does it
 * relabel the button and show a toast. A failure at either step leaves the button unchanged, and
 * the cached followers list is not touched here.
 */
package app.profile;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

public class UnfollowConfirmListener implements OnCompleteListener<Void> {

    private final ViewProfileFragment fragment;

    public UnfollowConfirmListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            fragment.firestore.collection("Users")
                    .document(fragment.session.getUserId())
                    .collection("Following")
                    .document(fragment.profileUser.getUser_id())
                    .delete()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                fragment.binding.followButton.setText("| Follow");
                                Toast.makeText(fragment.requireActivity(),
                                        fragment.requireActivity().getResources().getString(R.string.NOW_UNFOLLOWED_SUCCESS),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
