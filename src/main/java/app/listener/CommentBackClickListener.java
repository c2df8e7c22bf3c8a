/*
 * Click handler that passes a view click on the comments screen to the activity's onBackPressed,
 * so it acts like the system back button.
 */
package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.CommentForVideos;

public class CommentBackClickListener implements View.OnClickListener {
    public final CommentForVideos activity;

    public CommentBackClickListener(CommentForVideos commentForVideos) {
        this.activity = commentForVideos;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
