/*
 * Completion callback for a topic subscription. It logs the same success line on every completion,
 * success or failure, and ignores the fragment argument.
 */
package app.feedback;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class NewPostSuccessListener implements OnCompleteListener<Void> {
    public NewPostSuccessListener(VideosListFragment offerFragment) {

    }

    @Override
    public void onComplete(@androidx.annotation.NonNull Task<Void> task) {
        Log.e("kjdfsf", "subscribed successfully");
    }
}
