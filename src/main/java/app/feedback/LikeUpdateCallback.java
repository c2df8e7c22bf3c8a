/*
 * Completes a like change once the document update finishes. It always releases the fragment's
 * busy lock. On success it overwrites both lists and both counts of the cached comment at the
 * stored position with the values LikeCompleteListener computed, then notifies the adapter for
 * that one row.
 */
package app.feedback;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public class LikeUpdateCallback implements OnCompleteListener<Void> {
    public final LikeCompleteListener listener;
    public final ArrayList dislikedUserList;
    public final ArrayList likedUserList;
    public final long likeCount;
    public final long dislikeCount;

    public LikeUpdateCallback(LikeCompleteListener likeCompleteListener, ArrayList dislikedUserList, ArrayList likedUserList, long likeCount, long dislikeCount) {
        this.listener = likeCompleteListener;
        this.dislikedUserList = dislikedUserList;
        this.likedUserList = likedUserList;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Released first so that a failed update does not block later like or dislike taps.
        listener.fragment.busy = false;
        if (task.isSuccessful()) {
            listener.fragment.commentList.get(listener.position).setDislikedUserList(dislikedUserList);
            listener.fragment.commentList.get(listener.position).setLikedUserList(likedUserList);
            listener.fragment.commentList.get(listener.position).setC_like_count(likeCount);
            listener.fragment.commentList.get(listener.position).setC_dislike_count(dislikeCount);
            // Refreshes only this row, not the whole list.
            listener.fragment.adapter.notifyItemChanged(listener.position);
        }
    }
}
