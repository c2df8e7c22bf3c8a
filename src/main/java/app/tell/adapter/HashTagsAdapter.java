/*
 * Adapts HashTagsModel entries to the same chip layout, showing each tag with a leading "#". A tap
 * is handed to a HashTagClickListener holding the fragment, the position and the model.
 */
package app.tell.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.tell.holders.CategoryViewHolder;
import app.tell.holders.HashTagClickListener;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;

import java.util.ArrayList;

/**
 * The trending hashtag chips; a tap opens the tag's thread.
 */
public class HashTagsAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    /**
     * This list is read on every count and bind, so changes to it show only once the adapter is
     * notified.
     */
    public ArrayList<HashTagsModel> hashTags;
    public Activity activity;
    public Fragment fragment;

    public HashTagsAdapter(ArrayList<HashTagsModel> hashTags, Activity activity, Fragment fragment) {
        this.hashTags = hashTags;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return hashTags.size();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tell_hash_tag_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        HashTagsModel model = hashTags.get(position);
        // The "#" is added for display only. For example, a tag stored as android shows as
        // #android, while the listener gets the unchanged model.
        holder.categoryName.setText("#" + model.getHashTag());
        // A fresh listener is made on every bind, so a recycled chip carries its current model and
        // position.
        holder.itemView.setOnClickListener(new HashTagClickListener(holder, fragment, position, model));
    }
}
