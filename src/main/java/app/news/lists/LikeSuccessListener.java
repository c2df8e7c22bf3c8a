/*
 * Applies a finished like write to the row at position in CategoryNewsFragment's list. On success
 * it stores the given liked-user list, sets the count to the captured post's count plus one (9
 * becomes 10) and redraws the row; a failed task changes nothing.
 */
package app.news.lists;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

public class LikeSuccessListener implements OnCompleteListener<Void> {
  public final CategoryNewsFragment fragment;
  public final int position;
  public final ArrayList likedUsers;
  public final PostNewsBlogModel post;

  public LikeSuccessListener(CategoryNewsFragment fragment, int position, ArrayList likedUsers, PostNewsBlogModel post) {
    this.fragment = fragment;
    this.position = position;
    this.likedUsers = likedUsers;
    this.post = post;
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    if (task.isSuccessful()) {
      fragment.newsPosts.get(position).setLikedUserList(likedUsers);
      fragment.newsPosts.get(position).setP_like_count(post.getP_like_count() + 1);
      fragment.newsAdapter.notifyItemChanged(position);
    }
  }
}
