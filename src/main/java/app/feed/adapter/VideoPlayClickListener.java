/*
 * Click handler that opens the video player screen for one video when its host is an
 * OldVideosFragment. It builds an Intent for UTVidsPlayScreen carrying the video under
 * "video_data" and starts it from the fragment's activity with a fall-down enter animation. It
 * then finishes the separately stored activity.
 */
package app.feed.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import app.news.lists.OldVideosFragment;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

public class VideoPlayClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final UTubeVideosModel video;
    public final int position;
    public final Activity activity;
    public VideoPlayClickListener(VideoViewHolder2 holder, Fragment fragment, UTubeVideosModel video, int position, Activity activity) {
        this.fragment = fragment;
        this.video = video;
        this.position = position;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (fragment instanceof OldVideosFragment) {
            OldVideosFragment fragment = (OldVideosFragment) this.fragment;
            UTubeVideosModel video = this.video;
            Intent intent = new Intent(fragment.getActivity(), UTVidsPlayScreen.class);
            // putExtra accepts a model object only if UTubeVideosModel is Serializable or
            // Parcelable, since those are the overloads that take objects.
            intent.putExtra("video_data", video);
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
            // This finishes the activity passed to the constructor, which may differ from the
            // fragment's own activity. The call comes after startActivity, so the player screen
            // has already been requested.
            activity.finish();
        }
    }
}
