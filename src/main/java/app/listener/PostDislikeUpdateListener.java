/*
 * Updates one suggested post in the full-post list after a dislike write completes. On success, it
 * stores the given disliked-user list in the suggestion at the given index. It sets that
 * suggestion's dislike count to one more than the count held in the given post model, and
 * refreshes that row.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

public class PostDislikeUpdateListener implements OnCompleteListener<Void> {
    public final ViewFullPostActivity activity;
    public final int position;
    public final ArrayList dislikedUsers;
    public final PostNewsBlogModel post;

    public PostDislikeUpdateListener(ViewFullPostActivity activity, int position, ArrayList dislikedUsers, PostNewsBlogModel post) {
        this.activity = activity;
        this.position = position;
        this.dislikedUsers = dislikedUsers;
        this.post = post;
    }

    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful()) {

            activity.suggestions.get(position).setDislikedUserList(dislikedUsers);
            // The count comes from the post passed in, not from the current list item, so a post
            // created with 3 dislikes always shows 4 here.
            activity.suggestions.get(position).setP_dislike_count(post.getP_dislike_count() + 1);
            activity.suggestionAdapter.notifyItemChanged(position);

        }
    }
}
