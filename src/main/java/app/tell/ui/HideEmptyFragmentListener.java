/*
 * On click, hides the progress and retry views and clears the fragment's empty state, leaving
 * neither loading nor error indicators shown.
 */
package app.tell.ui;

import android.view.View;

public class HideEmptyFragmentListener implements View.OnClickListener {
    public final ReplyTellListFragment fragment;

    public HideEmptyFragmentListener(ReplyTellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.progressView.setVisibility(View.GONE);
        fragment.binding.retryView.setVisibility(View.GONE);
        fragment.setEmptyState(false);
    }
}
