/*
 * Updates one suggested post after a like write completes. On success, it stores the given
 * liked-user list in the suggestion at the given index. It sets that suggestion's like count to
 * the given post model's count plus one, and refreshes that adapter row.
 */
package app.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

public class PostLikeUpdateListener implements OnCompleteListener<Void> {
    public final ViewFullPostActivity activity;
    public final int position;
    public final ArrayList likedUsers;
    public final PostNewsBlogModel post;

    public PostLikeUpdateListener(ViewFullPostActivity activity, int position, ArrayList likedUsers, PostNewsBlogModel post) {
        this.activity = activity;
        this.position = position;
        this.likedUsers = likedUsers;
        this.post = post;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {

            activity.suggestions.get(position).setLikedUserList(likedUsers);
            // The new count is based on the post passed in, so a post built with 4 likes shows 5,
            // however the list item has changed since.
            activity.suggestions.get(position).setP_like_count(post.getP_like_count() + 1);
            activity.suggestionAdapter.notifyItemChanged(position);

        }
    }
}
