/*
 * Receives one page of posts for CategoryNewsFragment. It appends each document as a
 * PostNewsBlogModel and adds an extra entry built with true after every seventh document. It then
 * shows the empty animation when the list has no rows, hides the progress bar, and sets hasMore
 * and the next-page query. Both branches clear loading so scrolling can start the next fetch.
 */
package app.news.lists;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import app.util.AppUtils;

public class PostQueryCompleteListener implements OnCompleteListener<QuerySnapshot> {
  public final CategoryNewsFragment fragment;
  public final Query query;

  public PostQueryCompleteListener(CategoryNewsFragment fragment, Query query) {
    this.fragment = fragment;
    this.query = query;
  }

  @Override
  public void onComplete(@NonNull Task<QuerySnapshot> task) {
    if (task.isSuccessful()) {
      QueryDocumentSnapshot lastVisibleSnapshot = null;
      int count = 0;
      for (QueryDocumentSnapshot snapshot : task.getResult()) {
        lastVisibleSnapshot = snapshot;
        count++;
        // Appends to whatever the list already holds; for a first page, loadPosts has cleared it
        // beforehand.
        fragment.newsPosts.add(snapshot.toObject(PostNewsBlogModel.class));
        if (count % 7 == 0) {
          fragment.newsPosts.add(new PostNewsBlogModel(true));
        }
      }

      // Checks the whole list, so an empty later page keeps the animation hidden while earlier
      // posts remain.
      if (fragment.newsPosts.size() == 0) {
        fragment.emptyAnimation.setVisibility(View.VISIBLE);
      } else {
        fragment.emptyAnimation.setVisibility(View.GONE);
      }

      fragment.newsAdapter.notifyDataSetChanged();
      fragment.progressBar.setVisibility(View.GONE);

      // For example, 30 posts make the next query start after the 30th, while 7 posts clear
      // hasMore.
      if (lastVisibleSnapshot != null && count > 10 && count <= 30) {
        fragment.hasMore = true;
        fragment.currentQuery = query.startAfter(lastVisibleSnapshot).limit(30);
      } else {
        fragment.hasMore = false;
      }

      fragment.loading = false;
      Log.e("ksdfsdfg", AppUtils.newBuilder("is loading ").append(fragment.loading).append(" is data available ").append(fragment.hasMore).toString());

    } else {
      // The current query is kept, so the next scroll fetch retries this page.
      fragment.progressBar.setVisibility(View.GONE);
      fragment.loading = false;
    }
  }
}
