/*
 * On click, hides the close icon and player view, then calls moveMediaIndex with false;
 * ShowLoaderAdapterListener does the same with true.
 */
package app.tell.ui;

import android.view.View;

public class HideLoaderAdapterListener implements View.OnClickListener {
    public final ReplyTellListFragment adapter;

    public HideLoaderAdapterListener(ReplyTellListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.binding.closeIcon.setVisibility(View.GONE);
        adapter.binding.playerView.setVisibility(View.GONE);
        adapter.moveMediaIndex(false);
    }
}
