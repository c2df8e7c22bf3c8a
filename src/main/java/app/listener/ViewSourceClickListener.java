/*
 * Click handler that opens the current post's source address in an app that can view it.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;

public class ViewSourceClickListener implements View.OnClickListener {
    public final ViewFullPostActivity activity;

    public ViewSourceClickListener(ViewFullPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only values containing the substring "http" anywhere are opened; a bare domain without
        // it is ignored silently.
        if (activity.post.getPostSourceUrl().contains("http")) {
            Uri getUri = Uri.parse(activity.post.getPostSourceUrl());
            Intent in = new Intent(Intent.ACTION_VIEW, getUri);
            activity.startActivity(in);
        }
    }
}
