/*
 * Failure callback for a CommentForPostNews Firestore task: it hides the progress bar, shows a
 * generic toast and logs the exception through AppUtils.logError.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

public class CommentFailureListener implements OnFailureListener {
    public final CommentForPostNews activity;

    public CommentFailureListener(CommentForPostNews activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Hiding the spinner first keeps the screen from showing a load that will never finish.
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        AppUtils.logError(e, new StringBuilder().append("this is exeption "), "kjdhsffsd");
    }
}
