/*
 * Handles a tap on a whole post item, forwarding it with the stored fragment and model to the view
 * holder's item dispatch unless a hashtag listener has already set the holder's clickLocked flag.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class TellPostItemClickListener implements View.OnClickListener {
    public final DobaraTellViewHolder owner;
    public final Fragment fragment;
    public final TellPostModel model;

    public TellPostItemClickListener(DobaraTellViewHolder owner, Fragment fragment, TellPostModel model) {
        this.owner = owner;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Logged on every tap, before the lock is checked.
        Log.e("ksdfjhskfd", "item clicked ");
        // a hashtag click inside the item already handled this tap
        if (!owner.clickLocked) {
            Log.e("ksdfjhskfd", "not inside if item clicked ");
            // Reached only while clickLocked is false.
            owner.dispatchItemClick(fragment, model);
        }
    }
}
