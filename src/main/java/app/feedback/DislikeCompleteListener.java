/*
 * Handles the server reread of a comment when the user taps dislike on a comment they have already
 * voted on. From the fresh snapshot it decides whether the user's like becomes a dislike or their
 * dislike is withdrawn. It fills the shared updates map with array and increment operations and
 * writes them to the same document. The recomputed lists and counts then go to
 * DislikeUpdateCallback. The fragment's busy flag is set before the read; it is cleared here if
 * the read fails, and otherwise by that callback.
 */
package app.feedback;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

public class DislikeCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    public final VideoCommentFragment fragment;
    /**
     * Arrives empty from the fragment, so only the keys put below are written and every other
     * field keeps its server value.
     */
    public final HashMap updates;
    public final DocumentReference reference;
    /**
     * Adapter position captured when dislike was tapped; the callback uses it to index
     * fragment.commentList.
     */
    public final int position;

    public DislikeCompleteListener(VideoCommentFragment fragment, HashMap updates, DocumentReference reference, int adapterPosition) {
        this.fragment = fragment;
        this.updates = updates;
        this.reference = reference;
        this.position = adapterPosition;
    }

    @Override

    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            CommentModel commentModel = task.getResult().toObject(CommentModel.class);

            ArrayList<String> likeList = new ArrayList<>();
            ArrayList<String> disLikeList = new ArrayList<>();
            // These are the snapshot object's own lists, so the edits below land in the lists
            // handed to the callback.
            likeList = commentModel.getLikedUserList();
            disLikeList = commentModel.getDislikedUserList();
            long likeCount = commentModel.getC_like_count();
            long disLikeCount = commentModel.getC_dislike_count();

            // An existing like is switched to a dislike; an existing dislike is removed
            if (commentModel.getLikedUserList().contains(fragment.session.getUserId())) {
                likeCount = AppUtils.removeUserAndDecrement(fragment.session, likeList, likeCount, 1L);
                updates.put("likedUserList", FieldValue.arrayRemove(fragment.session.getUserId()));
                // With 5 likes and 2 dislikes on the server and the user among the likers, the
                // server ends at 4 likes and 3 dislikes, and the local dislike count also becomes
                // 3.
                updates.put("c_like_count", FieldValue.increment(-1));
                disLikeList.add(fragment.session.getUserId());
                disLikeCount = disLikeCount + 1;
                updates.put("dislikedUserList", FieldValue.arrayUnion(fragment.session.getUserId()));
                // A prior like applies -1 to c_like_count and +1 to c_dislike_count as
                // server-side increments.
                updates.put("c_dislike_count", FieldValue.increment(1));
            } else if (commentModel.getDislikedUserList().contains(fragment.session.getUserId())) {
                disLikeCount = AppUtils.removeUserAndDecrement(fragment.session, disLikeList, disLikeCount, 1L);
                updates.put("dislikedUserList", FieldValue.arrayRemove(fragment.session.getUserId()));
                updates.put("c_dislike_count", FieldValue.increment(-1));
            }

            reference.update(updates)
                    .addOnCompleteListener(new DislikeUpdateCallback(this, disLikeList, likeList, likeCount, disLikeCount));
        } else {
            // A failed read writes nothing, so only the lock needs releasing.
            fragment.busy = false;
        }
    }
}
