/*
 * Routes a tapped hashtag to the view holder's shared tag dispatch, using the holder, fragment and
 * post model given at construction. Before dispatching, it sets the holder's clickLocked flag,
 * which the item-level click listener checks to skip its own handling of the same tap.
 */
package app.post.hashtag;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import app.anim.hashtag.HashTagHelper.HashTagListener;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class HashTagClickListener implements HashTagListener {
    public final DobaraTellViewHolder owner;
    public final Fragment fragment;
    public final TellPostModel model;

    public HashTagClickListener(DobaraTellViewHolder owner, Fragment fragment, TellPostModel model) {
        this.owner = owner;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onHashTagClick(String prefix, String hashTag) {
        try {
            // Set before dispatch, so the flag stays set even if dispatch throws.
            owner.clickLocked = true;
            DobaraTellViewHolder.dispatchTagClick(owner, prefix, hashTag, fragment, model);
        } catch (Exception e) {
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjdhskfssd");
        }
        // Outside the try, so this log runs whether dispatch succeeded or failed.
        AppUtils.logValue("1 this hash tag is clicked ", hashTag, "ksdfjhskfd");
    }
}
