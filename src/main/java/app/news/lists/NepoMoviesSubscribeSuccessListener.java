/*
 * Writes a fixed line at error level whenever a topic subscription started by OldVideosFragment
 * completes, whatever its outcome, since the task is never inspected.
 */
package app.news.lists;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class NepoMoviesSubscribeSuccessListener implements OnCompleteListener<Void> {
  public NepoMoviesSubscribeSuccessListener(OldVideosFragment oldVideosFragment) {
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    Log.e("kjdfsf", "subscribed successfully");
  }
}
