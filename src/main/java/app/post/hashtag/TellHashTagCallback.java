/*
 * Hashtag listener that routes a tag tapped in a tell's text to TellViewHolder.dispatchTagClick,
 * passing the tag prefix, the tag text, the fragment and the model.
 */
package app.post.hashtag;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.anim.hashtag.HashTagHelper;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class TellHashTagCallback implements HashTagHelper.HashTagListener {

    public final TellViewHolder holder;
    public final Fragment fragment;
    public final TellPostModel model;

    public TellHashTagCallback(TellViewHolder holder, Fragment fragment, TellPostModel model) {
        this.holder = holder;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onHashTagClick(String atag, String shashtagText) {
        try {

            // Set before dispatch. dispatchTagClick then posts ClickGuardResetTask to clear it
            // after 200 ms, so if dispatch throws before that post, the flag is left true and the
            // exception is only logged.
            holder.clickLocked = true;
            TellViewHolder.dispatchTagClick(holder, atag, shashtagText, fragment, model);

        } catch (Exception e) {
            Log.e("kjdhskfssd", "this is error " + e.getMessage());
        }
        Log.e("ksdfjhskfd", "1 this hash tag is clicked " + shashtagText);
    }
}
