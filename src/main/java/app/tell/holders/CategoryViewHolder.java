/*
 * Holds the background layout and name text of one category item, found once by id in the row view
 * so a binding adapter can set them directly.
 */
package app.tell.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout catBackground;
    public TextView categoryName;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        catBackground = itemView.findViewById(R.id.cat_background);
        categoryName = itemView.findViewById(R.id.category_name);
    }
}
