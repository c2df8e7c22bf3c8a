package app.feed.adapter;

import android.view.View;

/**
 * Click handler whose onClick has an empty body, so a tap on its view triggers no action.
 */
public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(CommentViewHolder2 holder) {}
    @Override
    public void onClick(View v) {}
}
