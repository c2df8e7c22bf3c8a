/*
 * Binds a list of CategoryNewsModel items into rows inflated from individual_category_list_layout,
 * each held by a CategoryViewHolder. On every bind the label comes from the Hindi or the default
 * name, the background and text colour follow the model's selected flag, and a
 * CategoryClickListener is attached with the holder, fragment, position and model. The list is
 * read directly, so changes to it or to a selected flag show only after the owner rebinds rows
 * through RecyclerView's notify calls.
 */
package app.feed.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.CategoryClickListener;
import app.feed.adapter.CategoryViewHolder;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.CategoryNewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the category chips; the selected category is highlighted.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, so the caller and this adapter share the same list.
     * The initial empty list is replaced at once.
     */
    public List<CategoryNewsModel> categories = new ArrayList<>();
    /**
     * Must be non-null before any row binds, because its resources supply both text colours.
     */
    public Activity activity;
    public Fragment fragment;

    public CategoryAdapter(List<CategoryNewsModel> categories, Activity activity, Fragment fragment) {
        this.categories = categories;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Activity activity = this.activity;
        CategoryNewsModel model = categories.get(position);
        Fragment fragment = this.fragment;
        // A new listener is set on every bind and replaces the one a recycled view had, so the
        // position it carries is always that of the row just bound.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(categoryViewHolder, fragment, position, model));

        if (model.isHindi()) {
            categoryViewHolder.categoryName.setText(model.getHindiCategoryName());
        } else {
            categoryViewHolder.categoryName.setText(model.getCategoryName());
        }

        // Both branches set the background and the colour, so a recycled view never keeps the
        // selected look of a row it showed before.
        if (model.isSelected()) {
            categoryViewHolder.background.setBackgroundResource(R.drawable.category_back_active);
            categoryViewHolder.categoryName.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            categoryViewHolder.background.setBackgroundResource(R.drawable.category_back_normal);
            categoryViewHolder.categoryName.setTextColor(activity.getResources().getColor(R.color.grey_800));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_category_list_layout, parent, false);
        return new CategoryViewHolder(view);
    }


}
