/*
 * Logs a failed post query through AppUtils.logError; resetting loading and the progress bar is
 * left to PostQueryCompleteListener, which also runs on failure.
 */
package app.news.lists;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.AppUtils;

public class PostQueryFailureListener implements OnFailureListener {

  public PostQueryFailureListener(CategoryNewsFragment fragment) {
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjfsfewrhg");
  }
}
