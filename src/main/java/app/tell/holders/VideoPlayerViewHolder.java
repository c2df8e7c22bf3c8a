/*
 * Wraps one media preview row around its generated binding and keeps the binding and root view, so
 * listeners can reach child views such as the mute icon.
 */
package app.tell.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaPreviewBinding;

import com.google.android.exoplayer2.Player;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellMediaModel;

public class VideoPlayerViewHolder extends RecyclerView.ViewHolder implements Player.EventListener {
    public MediaPreviewBinding binding;
    public View rootView;
    public TellMediaModel currentMedia;

    public VideoPlayerViewHolder(MediaPreviewBinding binding) {
        super(binding.getRoot());
        rootView = binding.getRoot();
        this.binding = binding;
    }
}
