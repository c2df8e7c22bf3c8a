/*
 * Keeps the hashtag text view of one list row, found by id once when the holder is created, for an
 * adapter to fill.
 */
package app.tell.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;

public class HashTagViewHolder extends RecyclerView.ViewHolder {

    public TextView hashTagView;

    public HashTagViewHolder(View itemView) {
        super(itemView);
        hashTagView = itemView.findViewById(R.id.hash_tag);
    }
}
