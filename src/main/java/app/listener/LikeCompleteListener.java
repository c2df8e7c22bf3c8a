/*
 * Completion handler for a first-time like write. On success it stores the given liked-user list
 * in the activity's videoData, raises the local like count by one and refreshes the like display.
 * On failure videoData is left untouched.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

import java.util.ArrayList;

public class LikeCompleteListener implements OnCompleteListener<Void> {
    public final UTVidsPlayScreen activity;
    public final ArrayList likedUsers;

    public LikeCompleteListener(UTVidsPlayScreen utVidsPlayScreen, ArrayList arrayList) {
        this.activity = utVidsPlayScreen;
        this.likedUsers = arrayList;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.activity.unusedFlag = false;
            this.activity.videoData.setLikedUserList(this.likedUsers);
            this.activity.videoData.setUt_like_count(this.activity.videoData.getUt_like_count() + 1);
            this.activity.updateLikeState();
        }
    }
}
