/*
 * Completes a dislike toggle once the Firestore update returns. The vote lock is released in every
 * case. Only when the update succeeds are the prepared lists and counts written into the comment
 * at the stored position and that row redrawn; on failure the row keeps its earlier values.
 */
package com.norsarix.play_store_update_apps.activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public class DislikeUpdateListener implements OnCompleteListener<Void> {
    public final DislikeToggleListener outer;
    public final ArrayList dislikedUsers;

    public final ArrayList likedUsers;
    public final long likeCount;
    public final long dislikeCount;

    public DislikeUpdateListener(DislikeToggleListener outer, ArrayList dislikedUsers, ArrayList likedUsers, long likeCount, long dislikeCount) {
        this.outer = outer;
        this.dislikedUsers = dislikedUsers;
        this.likedUsers = likedUsers;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
    }

    public void onComplete(@NonNull Task<Void> task) {
        // Released before the success check, so a failed write still unlocks voting.
        outer.activity.requestPending = false;
        if (task.isSuccessful()) {
            // outer.position is the adapter index captured when the vote started.
            outer.activity.comments.get(outer.position).setDislikedUserList(dislikedUsers);

            outer.activity.comments.get(outer.position).setLikedUserList(likedUsers);
            outer.activity.comments.get(outer.position).setC_like_count(likeCount);
            outer.activity.comments.get(outer.position).setC_dislike_count(dislikeCount);
            outer.activity.commentAdapter.notifyItemChanged(outer.position);
        }
    }
}
