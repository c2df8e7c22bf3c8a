/*
 * Handles the back control of the comments fragment. When the host is UTVidsPlayScreen or
 * MainActivity, it forwards to that activity's onBackPressed. Any other host, or a null activity
 * after the fragment is detached, is ignored.
 */
package app.feedback;

import android.app.Activity;
import android.view.View;

import com.norsarix.play_store_update_apps.activities.MainActivity;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

public class CommentsBackClickListener implements View.OnClickListener {
    public final VideoCommentFragment fragment;

    public CommentsBackClickListener(VideoCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity instanceof UTVidsPlayScreen) {
            activity.onBackPressed();
        } else if (activity instanceof MainActivity) {
            activity.onBackPressed();
        }
    }
}
