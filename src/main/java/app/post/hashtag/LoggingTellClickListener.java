/*
 * Forwards every tap on a tell item to the holder's dispatchItemClick with the fragment and post
 * captured at construction, logging each tap first.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class LoggingTellClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final TellPostModel tellPost;
    public final TellViewHolder handler;

    public LoggingTellClickListener(TellViewHolder handler, Fragment fragment, TellPostModel tellPost) {
        this.handler = handler;
        this.fragment = fragment;
        this.tellPost = tellPost;
    }

    @Override
    public void onClick(View v) {
        Log.e("ksdfjhskfd", "item clicked ");
       // No clickLocked check is made here, unlike the gated listener, so taps dispatch even while
       // that flag is set.
       handler.dispatchItemClick(fragment,tellPost);
    }
}
