/*
 * When run, sets the edit fragment's video layout to GONE, which hides it and also removes the
 * space it took in the layout.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class HideViewRunnable implements Runnable {
    public final EditTellFragment fragment;

    public HideViewRunnable(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.videoLayout.setVisibility(View.GONE);
    }
}
