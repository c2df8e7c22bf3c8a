/*
 * Completes a first-time like. When the Firestore write succeeds, it stores the given user list on
 * activity.post, sets the like count to the click-time value plus one and refreshes the vote
 * views.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

public class LikeSuccessListener implements OnCompleteListener<Void> {
    public final ViewFullPostActivity activity;
    public final ArrayList<String> list;
    public final PostNewsBlogModel model;

    public LikeSuccessListener(ViewFullPostActivity activity, ArrayList<String> list, PostNewsBlogModel model) {
        this.activity = activity;
        this.list = list;
        this.model = model;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.activity.post.setLikedUserList(list);
            // The count comes from the model captured at click time, so a post showing 7 likes
            // then shows 8. On failure nothing changes.
            this.activity.post.setP_like_count(this.model.getP_like_count() + 1);
            ViewFullPostActivity.updateLikeState(this.activity);
        }
    }
}
