/*
 * Reads one post document and reverses the current user's reaction toward like, then writes the
 * change and mirrors it in CategoryNewsFragment's row at position. A user in the liked list is
 * taken out of it, and a user in the disliked list is moved to the liked list. The entries go into
 * the caller's updates map. The local lists and counts reach the row only after the write
 * succeeds.
 */
package app.news.lists;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

public class LikeToggleListener implements OnCompleteListener<DocumentSnapshot> {
  public final CategoryNewsFragment fragment;
  public final HashMap updates;
  public final DocumentReference postReference;
  public final int position;

  public LikeToggleListener(CategoryNewsFragment fragment, HashMap updates, DocumentReference postReference, int position) {
    this.fragment = fragment;
    this.updates = updates;
    this.postReference = postReference;
    this.position = position;
  }

  @Override
  public void onComplete(@NonNull Task<DocumentSnapshot> task) {
    // Nothing is written, and the row stays as it was, when the read fails.
    if (task.isSuccessful()) {
      PostNewsBlogModel mainPost = task.getResult().toObject(PostNewsBlogModel.class);
      new ArrayList<>();
      new ArrayList<>();

      ArrayList<String> likedUsers = mainPost.getLikedUserList();
      ArrayList<String> dislikedUsers = mainPost.getDislikedUserList();
      long like_count = mainPost.getP_like_count();
      long dislike_count = mainPost.getP_dislike_count();
      if (mainPost.getLikedUserList().contains(fragment.activityHelper.getUserId())) {
        // The local like count comes from AppUtils.removeUserAndDecrement, while the server
        // counter is changed by FieldValue.increment, so the two are computed apart.
        like_count = AppUtils.removeUserAndDecrement(fragment.activityHelper, likedUsers, like_count, 1);
        updates.put("likedUserList", FieldValue.arrayRemove(fragment.activityHelper.getUserId()));
        // The stored count is decremented by one on the server; a p_like_count of 5 becomes
        // 4.
        updates.put("p_like_count", FieldValue.increment(-1));
      } else if (mainPost.getDislikedUserList().contains(fragment.activityHelper.getUserId())) {
        // Disliked before: the dislike is removed and a like added in the same write; a like count
        // of 7 read here becomes 8 locally and moves by +1 on the server.
        dislike_count = AppUtils.removeUserAndDecrement(fragment.activityHelper, dislikedUsers, dislike_count, 1);
        updates.put("dislikedUserList", FieldValue.arrayRemove(fragment.activityHelper.getUserId()));
        updates.put("p_dislike_count", FieldValue.increment(-1));
        likedUsers.add(fragment.activityHelper.getUserId());
        like_count = like_count + 1;
        updates.put("likedUserList", FieldValue.arrayUnion(fragment.activityHelper.getUserId()));
        updates.put("p_like_count", FieldValue.increment(1));
      }

      // Final copies let the anonymous listener capture counts that were reassigned above; if
      // neither list held the user, they equal the values read.
      long finalLike_count = like_count;
      long finalDislike_count = dislike_count;
      postReference
        .update(updates)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            if (task.isSuccessful()) {
              fragment.newsPosts.get(position).setDislikedUserList(dislikedUsers);
              fragment.newsPosts.get(position).setLikedUserList(likedUsers);
              fragment.newsPosts.get(position).setP_like_count(finalLike_count);
              fragment.newsPosts.get(position).setP_dislike_count(finalDislike_count);
              fragment.newsAdapter.notifyItemChanged(position);
            }
          }
        });
    }
  }
}
