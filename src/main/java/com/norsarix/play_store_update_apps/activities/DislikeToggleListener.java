/*
 * Handles a dislike tap on a comment the user has already voted on, once the stored comment has
 * been read back from Firestore. A previous like is switched to a dislike, and a previous dislike
 * is withdrawn. The changes are collected in the shared updates map as arrayRemove, arrayUnion and
 * increment operations, and one update call writes them all. DislikeUpdateListener then copies the
 * resulting lists and counts into the activity's row.
 */
package com.norsarix.play_store_update_apps.activities;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DislikeToggleListener implements OnCompleteListener<DocumentSnapshot> {
    public final CommentForVideos activity;
    /**
     * The empty map created by dislikeComment. It is filled here and sent as a single update.
     */
    public final HashMap updates;
    public final DocumentReference reference;
    public final int position;

    public DislikeToggleListener(CommentForVideos activity, HashMap updates, DocumentReference reference, int position) {
        this.activity = activity;
        this.updates = updates;
        this.reference = reference;
        this.position = position;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // The lists and counts come from the server copy rather than the row on screen, so the
            // decision below follows what is stored.
            CommentModel dislikeComment = task.getResult().toObject(CommentModel.class);
            ArrayList<String> dislikedUsers = new ArrayList<>();
            ArrayList<String> likedUsers = new ArrayList<>();

            likedUsers = dislikeComment.getLikedUserList();
            dislikedUsers = dislikeComment.getDislikedUserList();
            long likeCount = dislikeComment.getC_like_count();
            long dislikeCount = dislikeComment.getC_dislike_count();


            // Example: stored likes 5, dislikes 2, and the user is in the liked list. The like
            // count becomes the helper's result, the user id joins the disliked list, and dislikes
            // become 3. The server receives -1 on c_like_count and +1 on c_dislike_count.
            if (dislikeComment.getLikedUserList().contains(activity.session.getUserId())) {


                likeCount = AppUtils.removeUserAndDecrement(activity.session, likedUsers, likeCount,
                        1);
                updates.put("likedUserList", FieldValue.arrayRemove(activity.session.getUserId()));

                updates.put("c_like_count", FieldValue.increment(-1));

                dislikedUsers.add(activity.session.getUserId());

                // The local count mirrors the increment written under c_dislike_count below.
                dislikeCount = dislikeCount + 1;

                updates.put("dislikedUserList", FieldValue.arrayUnion(activity.session.getUserId()));
                updates.put("c_dislike_count", FieldValue.increment(1));


            } else if (dislikeComment.getDislikedUserList().contains(activity.session.getUserId())) {

                // Second tap on dislike: the vote is withdrawn, and the like side is left as it
                // was read.
                dislikeCount =
                        AppUtils.removeUserAndDecrement(activity.session, dislikedUsers, dislikeCount, 1);
                updates.put("dislikedUserList", FieldValue.arrayRemove(activity.session.getUserId()));
                updates.put("c_dislike_count", FieldValue.increment(-1));


            }

            reference.update(updates).addOnCompleteListener(new DislikeUpdateListener(this, dislikedUsers, likedUsers, likeCount,
                    dislikeCount));

        } else {
            // A failed read ends the attempt here. Clearing the flag lets the user vote again.
            activity.requestPending = false;
        }
    }
}
