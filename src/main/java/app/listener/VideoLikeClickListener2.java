/*
 * Handles a dislike press on the play screen for a logged-in user. If the cached videoData already
 * has the user in either rating list, it re-reads the video document and lets
 * DislikeToggleListener choose the change. Otherwise it adds the user to the dislikes through
 * AppUtils.addUserAndIncrement and passes a one-item local list to DislikeListener. A user who is
 * not logged in sees no effect.
 */
package app.listener;

import android.view.View;

import com.google.firebase.firestore.DocumentReference;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

public class VideoLikeClickListener2 implements View.OnClickListener {
    public final UTVidsPlayScreen activity;

    public VideoLikeClickListener2(UTVidsPlayScreen utVidsPlayScreen) {
        this.activity = utVidsPlayScreen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UTVidsPlayScreen uTVidsPlayScreen = this.activity;
        if (uTVidsPlayScreen.session.isLoggedIn()) {
            DocumentReference collection = this.activity.firestore.collection("UTubeVideos").document(this.activity.videoData.getVideo_id());
            HashMap hashMap = new HashMap();
            // This check uses the cached videoData; the toggle listener then checks again against
            // the fresh read.
            if (this.activity.videoData.getDislikedUserList().contains(this.activity.session.getUserId()) || this.activity.videoData.getLikedUserList().contains(this.activity.session.getUserId())) {
                collection.get().addOnCompleteListener(new DislikeToggleListener(this.activity, hashMap, collection));
                return;
            }
            // Not rated yet: add the user to the dislikes and raise the dislike count
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.activity.session.getUserId());
            AppUtils.addUserAndIncrement(new Object[]{this.activity.session.getUserId()}, hashMap, "dislikedUserList", 1L, "ut_dislike_count", collection, hashMap).addOnCompleteListener(new DislikeListener(this.activity, arrayList));
        }
    }
}
