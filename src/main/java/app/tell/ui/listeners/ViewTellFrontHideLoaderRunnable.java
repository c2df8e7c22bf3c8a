/*
 * Runnable that sets the front fragment's bottom layout to GONE each time it runs; the code that
 * posts it decides when the loader disappears.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class ViewTellFrontHideLoaderRunnable implements Runnable {
    private final ViewTellFrontFragment fragment;

    public ViewTellFrontHideLoaderRunnable(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.bottomLayout.setVisibility(View.GONE);
    }
}
