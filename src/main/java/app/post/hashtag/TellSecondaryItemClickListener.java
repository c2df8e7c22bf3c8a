/*
 * Item click handler that logs the tap and then opens the tell's detail through dispatchItemClick
 * on the given DobaraTellViewHolder. It has no clickLocked check and behaves the same as
 * TellItemClickListener.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class TellSecondaryItemClickListener implements View.OnClickListener {

    public final DobaraTellViewHolder adapter;
    public final TellPostModel model;
    public final Fragment fragment;

    public TellSecondaryItemClickListener(DobaraTellViewHolder adapter, Fragment fragment, TellPostModel model) {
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
