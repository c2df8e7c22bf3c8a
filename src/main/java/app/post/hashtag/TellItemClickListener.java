/*
 * Item click handler that logs the tap and then always calls dispatchItemClick on the
 * DobaraTellViewHolder it was given, with the stored fragment and model. Unlike
 * TellGuardedItemClickListener, it does not check clickLocked.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class TellItemClickListener implements View.OnClickListener {

    public final DobaraTellViewHolder adapter;
    public final TellPostModel model;
    public final Fragment fragment;

    public TellItemClickListener(DobaraTellViewHolder adapter, Fragment fragment, TellPostModel model) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Log.e("ksdfjhskfd", "item clicked ");

        adapter.dispatchItemClick(fragment, model);
    }
}
