/*
 * Shows the media picked for a new tell as thumbnails loaded by Glide from their local URIs, with
 * a play icon on videos. The list is shared with the host by reference. Each bind records the item
 * on the holder and attaches a close listener and a thumbnail listener, both given the holder, the
 * fragment and the item. Any edit the host makes to the list appears once the adapter is notified.
 */
package app.tell.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellMediaModel;

import java.util.ArrayList;

import app.binding.MediaPreviewBinding;
import app.tell.holders.ClearMediaClickListener;
import app.tell.holders.MediaHideClickListener;
import app.tell.holders.VideoPlayerViewHolder;

/**
 * The media tray of the compose screens: one picture per picked image or video, a play icon on
 * videos, a close icon that removes the item and a tap that selects it.
 */
public class TellMediaAdapter extends RecyclerView.Adapter<VideoPlayerViewHolder> {

    /**
     * The reference is final, so the host and this adapter always work on the same list, and edits
     * must be followed by a notify call.
     */
    public final ArrayList<TellMediaModel> mediaList;
    public final Activity activity;
    public final Fragment fragment;

    public TellMediaAdapter(ArrayList<TellMediaModel> mediaList, Activity activity, Fragment fragment) {
        this.mediaList = mediaList;
        this.activity = activity;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public VideoPlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoPlayerViewHolder(MediaPreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoPlayerViewHolder holder, int position) {
        TellMediaModel media = mediaList.get(position);
        // The holder records the item it now shows, so its listeners refer to the current item
        // after recycling.
        holder.currentMedia = media;
        holder.binding.playIcon.setVisibility(media.isVideo() ? View.VISIBLE : View.GONE);
        // A grey colour shows while the image loads and if loading fails.
        Glide.with(fragment).load(media.getLocalUrl()).placeholder(R.color.grey_400).error(R.color.grey_400)
                .into(holder.binding.thumbnail);
        holder.binding.closeIcon.setOnClickListener(new ClearMediaClickListener(holder, fragment, media));
        // The position is fixed at bind time. If an earlier item is removed without a rebind, this
        // listener keeps the old index, while media still names the right item.
        holder.binding.thumbnail.setOnClickListener(new MediaHideClickListener(holder, fragment, position, media));
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }
}
