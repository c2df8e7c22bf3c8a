/*
 * Adapts a list of feature names to rows of the tell_hash_tag_chip layout, one row per name in
 * list order. Each bind sets the chip's text and attaches a TagClickListener that carries the
 * fragment, the position and the name.
 */
package app.tell.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.tell.holders.CategoryListViewHolder;
import app.tell.holders.TagClickListener;

import com.norsarix.play_store_update_apps.R;

import java.util.ArrayList;

/**
 * The feature chips of the front header; a tap asks whether the user wants that feature.
 */
public class FeaturesAdapter extends RecyclerView.Adapter<CategoryListViewHolder> {
    /**
     * This list is read on every count and bind, so a change to it shows only once the adapter is
     * notified.
     */
    public ArrayList<String> features;
    public Activity activity;
    public Fragment fragment;

    public FeaturesAdapter(ArrayList<String> features, Activity activity, Fragment fragment) {
        this.features = features;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @NonNull
    @Override
    public CategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tell_hash_tag_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryListViewHolder holder, int position) {
        holder.categoryName.setText(features.get(position));
        // A fresh listener is made on every bind, so a recycled chip reports its current name and
        // position.
        holder.itemView.setOnClickListener(new TagClickListener(holder, fragment, position, features.get(position)));
    }
}
