/*
 * Applies a dislike press from a user who has already rated the video, working from a fresh read
 * of the video document. A previous like becomes a dislike, a previous dislike is withdrawn, and
 * otherwise nothing is queued. Changes go into the caller's updates map as Firestore arrayRemove,
 * arrayUnion and increment operations. Once the update succeeds, videoData receives the lists and
 * counts computed here and updateLikeState redraws. A failed read or write leaves videoData as it
 * was.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

public class DislikeToggleListener implements OnCompleteListener<DocumentSnapshot> {
    public final UTVidsPlayScreen activity;
    /**
     * Field map supplied by the caller, filled by the branches below and then sent as a single
     * update.
     */
    public final HashMap updates;
    /**
     * Reference to the video document that was read and that receives the update.
     */
    public final DocumentReference finalCurrentLikeRef;

    public DislikeToggleListener(UTVidsPlayScreen utVidsPlayScreen, HashMap hashMap, DocumentReference documentReference) {
        this.activity = utVidsPlayScreen;
        this.updates = hashMap;
        this.finalCurrentLikeRef = documentReference;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<DocumentSnapshot> task) {
        long j;
        if (task.isSuccessful()) {
            UTubeVideosModel uTubeVideosModel = task.getResult().toObject(UTubeVideosModel.class);
            // Placeholders; every branch below replaces both with lists read from the document.
            ArrayList arrayList = new ArrayList();
            ArrayList<String> arrayList2 = new ArrayList<>();
            ArrayList<String> likedUserList = uTubeVideosModel.getLikedUserList();
            ArrayList<String> dislikedUserList = uTubeVideosModel.getDislikedUserList();
            long ut_like_count = uTubeVideosModel.getUt_like_count();
            long ut_dislike_count = uTubeVideosModel.getUt_dislike_count();
            if (uTubeVideosModel.getLikedUserList().contains(this.activity.session.getUserId())) {
                // Liked before: move the user from the likes to the dislikes
                arrayList2 = likedUserList;
                // Counts are written as increments, not as absolute values from this read. For
                // example, 3 likes and 1 dislike stored become 2 and 2.
                long newLikeCount = AppUtils.removeUserAndDecrement(this.activity.session, likedUserList, ut_like_count, 1);
                arrayList = dislikedUserList;
                this.updates.put("likedUserList", FieldValue.arrayRemove(this.activity.session.getUserId()));
                this.updates.put("ut_like_count", FieldValue.increment(-1));
                // The local dislike list gains the user, matching the arrayUnion sent to the
                // server.
                arrayList.add(this.activity.session.getUserId());
                // j carries the like count to show, here the value returned by
                // removeUserAndDecrement.
                j = newLikeCount;
                this.updates.put("dislikedUserList", FieldValue.arrayUnion(this.activity.session.getUserId()));
                this.updates.put("ut_dislike_count", FieldValue.increment(1));
                // The local dislike count rises by one, matching the server increment of 1.
                ut_dislike_count++;
            } else if (uTubeVideosModel.getDislikedUserList().contains(this.activity.session.getUserId())) {
                // Already disliked: withdraw the dislike
                ut_dislike_count = AppUtils.removeUserAndDecrement(this.activity.session, dislikedUserList, ut_dislike_count, 1);
                arrayList = dislikedUserList;
                // For example, 5 dislikes stored become 4. The like list and count stay as
                // read.
                this.updates.put("dislikedUserList", FieldValue.arrayRemove(this.activity.session.getUserId()));
                this.updates.put("ut_dislike_count", FieldValue.increment(-1));
                arrayList2 = likedUserList;
                j = ut_like_count;
            } else {
                // Neither list holds the user, so no field operation is queued, and videoData
                // later gets the lists and counts exactly as read.
                arrayList = dislikedUserList;
                arrayList2 = likedUserList;
                j = ut_like_count;
            }
            // Final copies, so the anonymous listener below can capture the results.
            final ArrayList dislikedList = arrayList;
            final ArrayList<String> likedList = arrayList2;
            final long likeCount = j;
            final long dislikeCount = ut_dislike_count;
            this.finalCurrentLikeRef.update(this.updates).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override // com.google.android.gms.tasks.OnCompleteListener
                public void onComplete(Task<Void> task2) {
                    if (task2.isSuccessful()) {
                        DislikeToggleListener.this.activity.unusedFlag = false;
                        DislikeToggleListener.this.activity.videoData.setDislikedUserList(dislikedList);
                        DislikeToggleListener.this.activity.videoData.setLikedUserList(likedList);
                        DislikeToggleListener.this.activity.videoData.setUt_like_count(likeCount);
                        DislikeToggleListener.this.activity.videoData.setUt_dislike_count(dislikeCount);
                        // This runs only after the server accepts the update, so the screen shows
                        // a change only once it is saved.
                        DislikeToggleListener.this.activity.updateLikeState();
                    }
                }
            });
        }
    }
}
