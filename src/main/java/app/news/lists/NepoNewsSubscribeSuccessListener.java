/*
 * Logs a fixed line at error level once a topic subscription task from OldVideosFragment
 * completes; neither the task nor the fragment argument is used.
 */
package app.news.lists;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class NepoNewsSubscribeSuccessListener implements OnCompleteListener<Void> {
  public NepoNewsSubscribeSuccessListener(OldVideosFragment oldVideosFragment) {
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    Log.e("kjdfsf", "subscribed successfully");
  }
}
