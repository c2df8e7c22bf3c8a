/*
 * Applies a finished dislike write to the row at position in CategoryNewsFragment's list. On
 * success it stores the given disliked-user list, sets the count to the captured post's count plus
 * one (4 becomes 5) and redraws that row; on failure it changes nothing.
 */
package app.news.lists;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

public class DislikeSuccessListener implements OnCompleteListener<Void> {
  public final CategoryNewsFragment fragment;
  public final int position;
  public final ArrayList dislikedUsers;
  public final PostNewsBlogModel post;

  public DislikeSuccessListener(CategoryNewsFragment fragment, int position, ArrayList dislikedUsers, PostNewsBlogModel post) {
    this.fragment = fragment;
    this.position = position;
    this.dislikedUsers = dislikedUsers;
    this.post = post;
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    if (task.isSuccessful()) {
      fragment.newsPosts.get(position).setDislikedUserList(dislikedUsers);
      fragment.newsPosts.get(position).setP_dislike_count(post.getP_dislike_count() + 1);
      fragment.newsAdapter.notifyItemChanged(position);
    }
  }
}
