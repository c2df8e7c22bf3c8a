/*
 * Passes a click to the static TellListFragment.animateOutCard with its stored fragment, leaving
 * the card animation to the fragment.
 */
package app.tell.ui;

import android.view.View;

public class RefreshTellListener implements View.OnClickListener {

    public final TellListFragment fragment;

    public RefreshTellListener(TellListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TellListFragment.animateOutCard(fragment);
    }
}
