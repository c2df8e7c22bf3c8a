/*
 * On click, hides the close icon and player view, then calls moveMediaIndex with true, mirroring
 * HideLoaderAdapterListener, which passes false.
 */
package app.tell.ui;

import android.view.View;

public class ShowLoaderAdapterListener implements View.OnClickListener {
    public final ReplyTellListFragment adapter;

    public ShowLoaderAdapterListener(ReplyTellListFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.binding.closeIcon.setVisibility(View.GONE);
        adapter.binding.playerView.setVisibility(View.GONE);
        adapter.moveMediaIndex(true);
    }
}
