/*
 * Click listener that calls ViewFullPostActivity.openComments with the activity stored at
 * construction, whichever view was clicked.
 */
package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class ViewFullPostClickListener implements View.OnClickListener {
    public final ViewFullPostActivity activity;

    public ViewFullPostClickListener(ViewFullPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewFullPostActivity.openComments(activity);
    }
}
