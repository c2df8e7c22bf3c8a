/*
 * Finishes a dislike change once its write to the comment document completes. It releases the
 * fragment's busy lock. Only when the write succeeded does it copy the lists and counts computed
 * by DislikeCompleteListener into the cached comment at the listener's position, then redraw that
 * row.
 */
package app.feedback;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public class DislikeUpdateCallback implements OnCompleteListener<Void> {
    public final DislikeCompleteListener listener;
    public final ArrayList dislikedUserList;
    public final ArrayList likedUserList;
    public final long likeCount;
    public final long dislikeCount;

    public DislikeUpdateCallback(DislikeCompleteListener dislikeCompleteListener, ArrayList disLikeList, ArrayList likeList, long likeCount, long disLikeCount) {
        this.listener = dislikeCompleteListener;
        this.dislikedUserList = disLikeList;
        this.likedUserList = likeList;
        this.likeCount = likeCount;
        this.dislikeCount = disLikeCount;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Cleared before the success check so that a failed write still lets the user vote again.
        listener.fragment.busy = false;
        if (task.isSuccessful()) {
            listener.fragment.commentList.get(listener.position)
                    .setDislikedUserList(dislikedUserList);
            listener.fragment.commentList.get(listener.position)
                    .setLikedUserList(likedUserList);
            listener.fragment.commentList.get(listener.position)
                    .setC_like_count(likeCount);
            listener.fragment.commentList.get(listener.position)
                    .setC_dislike_count(dislikeCount);
            // The cached model changes only after a confirmed write, so a failure leaves the row
            // showing its old values.
            listener.fragment.adapter.notifyItemChanged(listener.position);
        }

    }
}
