/*
 * Caches the background layout and name text of one category list row, looked up once by id so an
 * adapter can bind the row without searching the view again.
 */
package app.tell.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;

public class CategoryListViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout catBackground;
    public TextView categoryName;

    public CategoryListViewHolder(View itemView) {
        super(itemView);

        catBackground = itemView.findViewById(R.id.cat_background);
        categoryName = itemView.findViewById(R.id.category_name);
    }
}
