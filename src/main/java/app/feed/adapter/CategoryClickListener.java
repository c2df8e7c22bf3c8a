package app.feed.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.news.lists.CategoryNewsFragment;

import com.norsarix.play_store_update_apps.models.JavaModels.CategoryNewsModel;

public class CategoryClickListener implements View.OnClickListener
{
    public final int position;
    public final Fragment fragment;
    public final CategoryNewsModel model;

    public CategoryClickListener(CategoryViewHolder holder, Fragment fragment, int position, CategoryNewsModel model)
    {
        this.fragment = fragment; this.position = position; this.model = model;
    }

    @Override
    public void onClick(View v)
    {
        // Order matters. Flags are reset and the adapter is refreshed before selectedTag
        // changes and the news reloads, so loadPosts reads the new category.
        if (fragment instanceof CategoryNewsFragment)
        {
            CategoryNewsFragment categoryNewsFragment = (CategoryNewsFragment) fragment;
            // Only the clicked category stays selected
            for (int i = 0; i < categoryNewsFragment.categories.size(); i++)
            {
                categoryNewsFragment.categories.get(i).setSelected(false);
            }
            // position must be a valid index into categories, or get throws
            // IndexOutOfBoundsException.
            categoryNewsFragment.categories.get(position).setSelected(true);
            categoryNewsFragment.categoryAdapter.notifyDataSetChanged();
            categoryNewsFragment.selectedTag = model.getCategoryName();
            categoryNewsFragment.loadPosts();
        }
    }

}
