/*
 * Handles the server reread of a comment when the user taps like on a comment they have already
 * voted on. Based on the snapshot's lists, an existing like is withdrawn or a dislike is switched
 * to a like. The needed arrayRemove, arrayUnion and increment operations go into the shared
 * updates map, which is written to the same document. The recomputed lists and counts go to
 * LikeUpdateCallback, which applies them locally and clears the fragment's busy flag; a failed
 * read clears that flag here.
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

public class LikeCompleteListener implements OnCompleteListener<DocumentSnapshot> {

    public final VideoCommentFragment fragment;
    /**
     * Arrives empty from the fragment, so fields without a key here are left unchanged on the
     * server.
     */
    public final HashMap updates;
    public final DocumentReference reference;
    /**
     * Position in fragment.commentList, captured when like was tapped.
     */
    public final int position;

    public LikeCompleteListener(VideoCommentFragment fragment, HashMap updates, DocumentReference reference, int position) {
        this.fragment = fragment;
        this.updates = updates;
        this.reference = reference;
        this.position = position;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            CommentModel commentModel = task.getResult().toObject(CommentModel.class);
            ArrayList<String> likeList = new ArrayList<>();
            ArrayList<String> disLikeList = new ArrayList<>();
            // The snapshot object's lists are used directly, so the edits below are what
            // LikeUpdateCallback later stores.
            likeList = commentModel.getLikedUserList();
            disLikeList = commentModel.getDislikedUserList();
            long likeCount = commentModel.getC_like_count();
            long disLikeCount = commentModel.getC_dislike_count();
            // An existing like is removed; an existing dislike is switched to a like
            if (commentModel.getLikedUserList().contains(fragment.session.getUserId())) {
                likeCount = AppUtils.removeUserAndDecrement(fragment.session, likeList, likeCount, 1L);
                updates.put("likedUserList", FieldValue.arrayRemove(fragment.session.getUserId()));
                // With 5 likes on the server and the user among them, the server count becomes 4;
                // the local count is whatever removeUserAndDecrement returned.
                updates.put("c_like_count", FieldValue.increment(-1));
            } else if (commentModel.getDislikedUserList().contains(fragment.session.getUserId())) {
                disLikeCount = AppUtils.removeUserAndDecrement(fragment.session, disLikeList, disLikeCount, 1L);
                updates.put("dislikedUserList", FieldValue.arrayRemove(fragment.session.getUserId()));
                updates.put("c_dislike_count", FieldValue.increment(-1));
                likeList.add(fragment.session.getUserId());
                updates.put("likedUserList", FieldValue.arrayUnion(fragment.session.getUserId()));
                // Counts are written as server increments, not absolute values from the snapshot.
                // Likes 5, dislikes 2 and a prior dislike give c_like_count 6 and c_dislike_count
                // 1.
                updates.put("c_like_count", FieldValue.increment(1));
                likeCount = likeCount + 1;
            }
            reference.update(updates)
                    .addOnCompleteListener(new LikeUpdateCallback(this, disLikeList, likeList, likeCount, disLikeCount));
        } else {
            // Nothing was written, so only the lock needs releasing.
            fragment.busy = false;
        }
    }
}
