/*
 * Click handler that starts the full-post screen's share action by passing its activity to the
 * static ViewFullPostActivity.shareApp.
 */
package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class FullPostClickListener implements View.OnClickListener {
    public final ViewFullPostActivity activity;

    public FullPostClickListener(ViewFullPostActivity viewFullPostActivity) {
        this.activity = viewFullPostActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ViewFullPostActivity.shareApp(this.activity);
    }
}
