/*
 * Completion callback for a dislike write on the play screen: when the task succeeds, it stores
 * the given disliked-user list on the screen's video data, raises the dislike count by one and
 * asks the screen to refresh its like state. On failure nothing changes.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import java.util.ArrayList;

public class DislikeListener implements OnCompleteListener<Void> {
    public final UTVidsPlayScreen screen;
    public final ArrayList dislikedUsers;

    public DislikeListener(UTVidsPlayScreen screen, ArrayList dislikedUsers) {
        this.screen = screen;
        this.dislikedUsers = dislikedUsers;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            screen.unusedFlag = false;
            screen.videoData.setDislikedUserList(dislikedUsers);
            UTubeVideosModel videoData = screen.videoData;
            // The count is raised locally instead of being read back, so a stored count of 4 shows
            // as 5.
            videoData.setUt_dislike_count(videoData.getUt_dislike_count() + 1L);
            screen.updateLikeState();
        }
    }
}
