/*
 * Caches a category row's background and name views once per item view, so binding a category only
 * sets these fields and never searches the view tree again.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder
{
    public RelativeLayout background;
    public TextView categoryName;

    public CategoryViewHolder(View itemView)
    {
        super(itemView);
        background = itemView.findViewById(R.id.cat_background);
        categoryName = itemView.findViewById(R.id.category_name);
    }

}
