/*
 * Item click handler that opens a tell's detail through DobaraTellViewHolder.dispatchItemClick,
 * but only while that holder's clickLocked flag is false. A tap that lands while the flag is set
 * is logged and otherwise dropped.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class TellGuardedItemClickListener implements View.OnClickListener {

    public final DobaraTellViewHolder adapter;
    public final TellPostModel model;
    public final Fragment fragment;

    public TellGuardedItemClickListener(DobaraTellViewHolder adapter, Fragment fragment, TellPostModel model) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Log.e("ksdfjhskfd", "item clicked ");

        if (!adapter.clickLocked) {
            Log.e("ksdfjhskfd", "not inside if item clicked ");
            adapter.dispatchItemClick(fragment, model);
        }
    }
}
