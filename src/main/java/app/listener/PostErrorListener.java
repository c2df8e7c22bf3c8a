/*
 * Logs the localized message of a failed Firestore task for the full-post screen. The activity is
 * stored but nothing is shown to the user.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class PostErrorListener implements OnFailureListener {
    public final ViewFullPostActivity activity;

    public PostErrorListener(ViewFullPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("dkjfhddsf", "this is error " + e.getLocalizedMessage());
    }
}
