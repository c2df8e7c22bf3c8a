/*
 * Completes a first-time dislike. When the Firestore write succeeds, it stores the given user list
 * on activity.post, sets the dislike count to the click-time value plus one and refreshes the vote
 * views.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

public class DislikeSuccessListener implements OnCompleteListener<Void> {
    public final ViewFullPostActivity activity;
    public final ArrayList<String> list;
    public final PostNewsBlogModel model;

    public DislikeSuccessListener(ViewFullPostActivity activity, ArrayList<String> list, PostNewsBlogModel model) {
        this.activity = activity;
        this.list = list;
        this.model = model;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.activity.post.setDislikedUserList(list);
            // The count comes from the model captured at click time, so a post showing 4 dislikes
            // then shows 5. On failure nothing changes.
            this.activity.post.setP_dislike_count(model.getP_dislike_count() + 1L);
            ViewFullPostActivity.updateLikeState(this.activity);
        }
    }
}
