/*
 * Handles a tap on a post's author mention by passing the author's handle with an "@" prefix
 * through the same view-holder dispatch the hashtag listeners use.
 */
package app.post.hashtag;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

public class MentionClickListener implements View.OnClickListener {
    public final TellPostModel model;
    public final Fragment fragment;
    public final DobaraTellViewHolder owner;

    public MentionClickListener(DobaraTellViewHolder owner, TellPostModel model, Fragment fragment) {
        this.owner = owner;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Unlike the hashtag listeners, this leaves clickLocked untouched and has no try/catch.
        DobaraTellViewHolder.dispatchTagClick(owner, "@", model.getOther_tell_data().getTell_added_user_handel_id(), fragment, model);

    }
}
