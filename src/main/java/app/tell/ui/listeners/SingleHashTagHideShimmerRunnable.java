/*
 * Runnable that sets the hashtag view's bottom layout to GONE each time it runs, touching no other
 * state.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagHideShimmerRunnable implements Runnable {
    private final SingleHashTagTellView view;

    public SingleHashTagHideShimmerRunnable(SingleHashTagTellView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.binding.bottomLayout.setVisibility(View.GONE);
    }
}
