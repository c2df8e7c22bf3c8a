/*
 * Handles a like tap on a comment the user has already voted on, working from the comment freshly
 * read from Firestore. A previous like is withdrawn, and a previous dislike is switched to a like.
 * The operations are collected in the shared updates map and sent in one update call.
 * LikeUpdateListener then applies the new lists and counts to the activity's row.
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

public class LikeToggleListener implements OnCompleteListener<DocumentSnapshot> {
    public final CommentForVideos activity;
    public final HashMap updates;
    public final DocumentReference reference;
    public final int position;

    public LikeToggleListener(CommentForVideos activity, HashMap updates, DocumentReference reference, int position) {
        this.activity = activity;
        this.updates = updates;
        this.reference = reference;
        this.position = position;
    }

    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // The lists and counts are taken from the server copy, which can differ from the local
            // row.
            CommentModel likeComment = task.getResult().toObject(CommentModel.class);
            ArrayList<String> dislikedUsers = new ArrayList<>();
            ArrayList<String> likedUsers = new ArrayList<>();

            likedUsers = likeComment.getLikedUserList();
            dislikedUsers = likeComment.getDislikedUserList();
            long likeCount = likeComment.getC_like_count();
            long dislikeCount = likeComment.getC_dislike_count();


            // Second tap on like: only the like side changes, and dislikes stay as they were read.
            if (likeComment.getLikedUserList().contains(activity.session.getUserId())) {


                likeCount = AppUtils.removeUserAndDecrement(activity.session, likedUsers, likeCount,
                        1);
                updates.put("likedUserList", FieldValue.arrayRemove(activity.session.getUserId()));

                // The count is written as a server-side increment. The user
                // lists change through arrayRemove and arrayUnion.
                updates.put("c_like_count", FieldValue.increment(
                        -1));


            } else if (likeComment.getDislikedUserList().contains(activity.session.getUserId())) {

                // Switch from dislike to like. Example: stored likes 5, dislikes 3, and the user
                // is in the disliked list. Dislikes become the helper's result, the user id joins
                // the liked list, and likes become 6. The server receives -1 on c_dislike_count
                // and +1 on c_like_count.
                dislikeCount =
                        AppUtils.removeUserAndDecrement(activity.session, dislikedUsers, dislikeCount, 1);
                updates.put("dislikedUserList", FieldValue.arrayRemove(activity.session.getUserId()));
                updates.put("c_dislike_count", FieldValue.increment(
                        -1));

                likedUsers.add(activity.session.getUserId());
                updates.put("likedUserList", FieldValue.arrayUnion(activity.session.getUserId()));
                updates.put("c_like_count", FieldValue.increment(
                        1));


                // Local mirror of the +1 increment above. The row shows this value only once
                // LikeUpdateListener sees the update succeed.
                likeCount = likeCount + 1;

            }

            reference.update(updates).addOnCompleteListener(new LikeUpdateListener(this, dislikedUsers, likedUsers, likeCount,
                    dislikeCount));

        } else {
            // A failed read unlocks voting, and nothing is written.
            activity.requestPending = false;
        }
    }
}
