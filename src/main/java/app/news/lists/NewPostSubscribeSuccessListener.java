/*
 * Logs the same fixed line whenever a topic subscription task from OldVideosFragment completes,
 * successful or not; the fragment argument is unused.
 */
package app.news.lists;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class NewPostSubscribeSuccessListener implements OnCompleteListener<Void> {
  public NewPostSubscribeSuccessListener(OldVideosFragment oldVideosFragment) {
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    Log.e("kjdfsf", "subscribed successfully");
  }
}
