/*
 * On click, hides the progress and retry views and sets the fragment's empty state to true;
 * HideEmptyFragmentListener does the same with false.
 */
package app.tell.ui;

import android.view.View;

public class ShowEmptyFragmentListener implements View.OnClickListener {
    public final ReplyTellListFragment fragment;

    public ShowEmptyFragmentListener(ReplyTellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.progressView.setVisibility(View.GONE);
        fragment.binding.retryView.setVisibility(View.GONE);
        fragment.setEmptyState(true);
    }
}
