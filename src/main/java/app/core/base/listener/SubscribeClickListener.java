package app.core.base.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

/**
 * Subscribe button on the play screen. It opens the video's channel page, where the user can
 * subscribe.
 */
public class SubscribeClickListener implements View.OnClickListener {
    public final UTVidsPlayScreen activity;

    public SubscribeClickListener(UTVidsPlayScreen utVidsPlayScreen) {
        this.activity = utVidsPlayScreen;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.videoData.getVideo_channel_url())));
    }
}
