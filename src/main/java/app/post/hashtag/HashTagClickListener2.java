/*
 * Hashtag tap handler for a tell post row. It sets the holder's clickLocked flag and passes the
 * post id, tag, fragment and model on to TellViewHolder.dispatchTagClick.
 */
package app.post.hashtag;

import androidx.fragment.app.Fragment;

import app.anim.hashtag.HashTagHelper.HashTagListener;
import app.util.AppUtils;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class HashTagClickListener2 implements HashTagListener {
    public final TellViewHolder helper;
    public final Fragment fragment;
    public final TellPostModel model;

    public HashTagClickListener2(TellViewHolder helper, Fragment fragment, TellPostModel model) {
        this.helper = helper;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onHashTagClick(String postId, String hashTag) {
        try {
            // The flag is set before the dispatch and is not cleared here. Any exception from the
            // dispatch is logged and swallowed, and the tag is logged whether or not the dispatch
            // threw.
            helper.clickLocked = true;
            TellViewHolder.dispatchTagClick(helper, postId, hashTag, fragment, model);
        } catch (Exception exception) {
            AppUtils.logError(exception, AppUtils.newBuilder("this is error "), "kjdhskfssd");
        }
        AppUtils.logValue("1 this hash tag is clicked ", hashTag, "ksdfjhskfd");
    }
}
