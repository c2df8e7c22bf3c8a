/*
 * Sends a tapped hashtag to the view holder's static tag dispatch with the stored fragment and
 * post model, after marking the holder's clickLocked flag. Any exception from dispatch is logged
 * and swallowed, so the tap never propagates an error to the caller.
 */
package app.post.hashtag;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import app.anim.hashtag.HashTagHelper.HashTagListener;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class HashTagTapListener implements HashTagListener {
    public final DobaraTellViewHolder owner;
    public final Fragment fragment;
    public final TellPostModel model;

    public HashTagTapListener(DobaraTellViewHolder owner, Fragment fragment, TellPostModel model) {
        this.owner = owner;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onHashTagClick(String prefix, String hashTag) {
        try {
            // Locked first so the enclosing item listener ignores this tap.
            owner.clickLocked = true;
            DobaraTellViewHolder.dispatchTagClick(owner, prefix, hashTag, fragment, model);
        } catch (Exception e) {
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjdhskfssd");
        }
        // Logged even when dispatch threw.
        AppUtils.logValue("1 this hash tag is clicked ", hashTag, "ksdfjhskfd");

    }
}
