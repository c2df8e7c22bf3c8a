/*
 * Handles a failed load on the video comment screen: hides the progress bar, shows a short
 * "Something went wrong" toast and logs the exception message.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.activities.CommentForVideos;

public class VideoLoadFailureListener implements OnFailureListener {
    public final CommentForVideos screen;

    public VideoLoadFailureListener(CommentForVideos screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Exception e) {
        screen.progressBar.setVisibility(View.GONE);
        Toast.makeText(screen, "Something went wrong",Toast.LENGTH_SHORT).show();
        Log.e("kjdhsffsd", "this is exeption "+e.getLocalizedMessage());
    }
}
