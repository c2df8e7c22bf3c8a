/*
 * Forwards a tap on a tell item to the holder's dispatchItemClick with the captured fragment and
 * post, unless the holder's clickLocked flag is set.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class GatedTellClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final TellPostModel tellPost;
    public final TellViewHolder handler;

    public GatedTellClickListener(TellViewHolder handler, Fragment fragment, TellPostModel tellPost) {
        this.handler = handler;
        this.fragment = fragment;
        this.tellPost = tellPost;
    }

    @Override
    public void onClick(View v) {
        Log.e("ksdfjhskfd", "item clicked ");
        // The flag is read at tap time, so a lock set after binding still blocks the dispatch; the
        // first log line is written either way.
        if (!handler.clickLocked) {
            Log.e("ksdfjhskfd", "not inside if item clicked ");
            handler.dispatchItemClick(fragment, tellPost);
        }
    }
}
