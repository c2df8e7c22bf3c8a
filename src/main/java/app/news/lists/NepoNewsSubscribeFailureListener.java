/*
 * On a failed topic subscription from OldVideosFragment, passes the exception to AppUtils.logError
 * with a fixed message and tag; the fragment argument is ignored.
 */
package app.news.lists;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.AppUtils;

public class NepoNewsSubscribeFailureListener implements OnFailureListener {
  public NepoNewsSubscribeFailureListener(OldVideosFragment oldVideosFragment) {
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    AppUtils.logError(e, AppUtils.newBuilder(" topic is subscribe failed "), "kjdfsf");
  }
}
