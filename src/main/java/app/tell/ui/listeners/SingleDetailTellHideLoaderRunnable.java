/*
 * Runnable that sets the detail view's bottom layout to GONE each time it runs; the code that
 * posts or runs it decides when the loader disappears.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;

public class SingleDetailTellHideLoaderRunnable implements Runnable {
    private final SingleDetailTellView view;

    public SingleDetailTellHideLoaderRunnable(SingleDetailTellView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.binding.bottomLayout.setVisibility(View.GONE);

    }
}
