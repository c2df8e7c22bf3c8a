/*
 * Handles a tap on a media preview in one of three tell-composing fragments. It hides that
 * preview's mute icon and tells the fragment which position was chosen. The holder and position
 * are fixed at construction, so the listener reports the position it was built with even if the
 * row later moves.
 */
package app.tell.holders;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellMediaModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class MediaHideClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final VideoPlayerViewHolder holder;
    public final TellMediaModel media;
    public final int position;

    public MediaHideClickListener(VideoPlayerViewHolder videoPlayerViewHolder, Fragment fragment, int position, TellMediaModel media) {
        this.holder = videoPlayerViewHolder;
        this.fragment = fragment;
        this.position = position;
        this.media = media;

    }

    @Override
    public void onClick(View v) {
        if (fragment instanceof AddNewTellFragment) {
            // In each branch the icon is hidden before selectMediaAt runs; a host of any other
            // type leaves the icon as it is.
            holder.binding.muteIcon.setVisibility(View.GONE);
            ((AddNewTellFragment) fragment).selectMediaAt(position);
        } else if (fragment instanceof EditTellFragment) {
            holder.binding.muteIcon.setVisibility(View.GONE);
            ((EditTellFragment) fragment).selectMediaAt(position);
        } else if (fragment instanceof DobaraTellAurReplyFrag) {
            holder.binding.muteIcon.setVisibility(View.GONE);
            ((DobaraTellAurReplyFrag) fragment).selectMediaAt(position);
        }
    }
}
