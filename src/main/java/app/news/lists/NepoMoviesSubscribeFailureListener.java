/*
 * Logs the exception through AppUtils.logError with a fixed message and tag when a topic
 * subscription started by OldVideosFragment fails; the fragment argument is not kept.
 */
package app.news.lists;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.AppUtils;

public class NepoMoviesSubscribeFailureListener implements OnFailureListener {
  public NepoMoviesSubscribeFailureListener(OldVideosFragment oldVideosFragment) {
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    AppUtils.logError(e, AppUtils.newBuilder(" topic is subscribe failed "), "kjdfsf");
  }
}
