/*
 * Applies a like press from a user who has already rated the video, working from a fresh read of
 * the video document. A previous like is withdrawn, a previous dislike becomes a like, and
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

public class LikeToggleListener implements OnCompleteListener<DocumentSnapshot> {
    public final UTVidsPlayScreen activity;
    /**
     * Field map supplied by the caller, filled by the branches below and sent as a single update.
     */
    public final HashMap updates;
    public final DocumentReference finalCurrentLikeRef;

    public LikeToggleListener(UTVidsPlayScreen utVidsPlayScreen, HashMap hashMap, DocumentReference documentReference) {
        this.activity = utVidsPlayScreen;
        this.updates = hashMap;
        this.finalCurrentLikeRef = documentReference;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            UTubeVideosModel uTubeVideosModel = task.getResult().toObject(UTubeVideosModel.class);
            // Placeholders; every branch below replaces both with lists read from the document.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList<String> likedUserList = uTubeVideosModel.getLikedUserList();
            ArrayList dislikedUserList = uTubeVideosModel.getDislikedUserList();
            long ut_like_count = uTubeVideosModel.getUt_like_count();
            long ut_dislike_count = uTubeVideosModel.getUt_dislike_count();
            if (uTubeVideosModel.getLikedUserList().contains(this.activity.session.getUserId())) {
                // Already liked: withdraw the like
                arrayList2 = likedUserList;
                // The count is written as an increment, not as an absolute value from this read.
                // For example, the stored like count drops by 1.
                long newLikeCount = AppUtils.removeUserAndDecrement(this.activity.session, likedUserList, ut_like_count, 1);
                arrayList = dislikedUserList;
                this.updates.put("likedUserList", FieldValue.arrayRemove(this.activity.session.getUserId()));
                this.updates.put("ut_like_count", FieldValue.increment(-1));
                // The value returned by removeUserAndDecrement becomes the like count shown after
                // the update.
                ut_like_count = newLikeCount;
            } else if (uTubeVideosModel.getDislikedUserList().contains(this.activity.session.getUserId())) {
                // Disliked before: move the user from the dislikes to the likes
                ut_dislike_count = AppUtils.removeUserAndDecrement(this.activity.session, dislikedUserList, ut_dislike_count, 1);
                this.updates.put("dislikedUserList", FieldValue.arrayRemove(this.activity.session.getUserId()));
                this.updates.put("ut_dislike_count", FieldValue.increment(-1));
                arrayList2 = likedUserList;
                // The local like list gains the user, matching the arrayUnion queued next.
                arrayList2.add(this.activity.session.getUserId());
                this.updates.put("likedUserList", FieldValue.arrayUnion(this.activity.session.getUserId()));
                // For example, the stored likes rise by 1 and dislikes drop by 1. The list
                // changes use arrayUnion and arrayRemove, so they apply to the server arrays.
                this.updates.put("ut_like_count", FieldValue.increment(1));
                arrayList = dislikedUserList;
                // The local like count rises by one, matching the server increment.
                ut_like_count++;
            } else {
                // Neither list holds the user, so no field operation is queued, and videoData
                // later gets the values exactly as read.
                arrayList = dislikedUserList;
                arrayList2 = likedUserList;
            }
            final ArrayList dislikedList = arrayList;
            final ArrayList likedList = arrayList2;
            final long likeCount = ut_like_count;
            final long dislikeCount = ut_dislike_count;
            // videoData changes only inside this callback, after the server has applied the
            // update.
            this.finalCurrentLikeRef.update(this.updates).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override // com.google.android.gms.tasks.OnCompleteListener
                public void onComplete(Task<Void> task2) {
                    if (task2.isSuccessful()) {
                        LikeToggleListener.this.activity.unusedFlag = false;
                        LikeToggleListener.this.activity.videoData.setDislikedUserList(dislikedList);
                        LikeToggleListener.this.activity.videoData.setLikedUserList(likedList);
                        LikeToggleListener.this.activity.videoData.setUt_like_count(likeCount);
                        LikeToggleListener.this.activity.videoData.setUt_dislike_count(dislikeCount);
                        LikeToggleListener.this.activity.updateLikeState();
                    }
                }
            });
        }
    }
}
