/*
 * Wraps an item view without looking up any children inside it.
 */
package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder
{
    public EmptyViewHolder(View itemView)
    {
        super(itemView);
    }
}
