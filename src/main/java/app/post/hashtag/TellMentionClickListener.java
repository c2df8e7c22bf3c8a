/*
 * Click handler that treats a tap as a mention. It calls TellViewHolder.dispatchTagClick with "@"
 * and the post's other_tell_data tell_added_user_handel_id, so the fragment handles it through the
 * same path as an @ tag in text.
 */
package app.post.hashtag;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class TellMentionClickListener implements View.OnClickListener {

    public final TellPostModel post;
    public final Fragment fragment;
    public final TellViewHolder holder;

    public TellMentionClickListener(TellViewHolder holder, TellPostModel model, Fragment fragment) {
        this.holder = holder;
        this.post = model;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TellViewHolder.dispatchTagClick(holder, "@", post.getOther_tell_data().getTell_added_user_handel_id(), fragment, post);
    }
}
