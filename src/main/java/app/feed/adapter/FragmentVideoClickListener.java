/*
 * Click handler for a video item that opens the player through its hosting fragment. On a tap it
 * calls openVideoPlayer with the stored video, but only when the fragment is a VideosListFragment;
 * with any other fragment the tap does nothing.
 */
package app.feed.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.feedback.VideosListFragment;

import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

public class FragmentVideoClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final UTubeVideosModel video;
    public final int position;
    public FragmentVideoClickListener(VideoViewHolder adapter, Fragment fragment, UTubeVideosModel video, int position) {
        this.fragment = fragment;
        this.video = video;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (fragment instanceof VideosListFragment) {
            ((VideosListFragment) fragment).openVideoPlayer(video);
        }
    }
}
