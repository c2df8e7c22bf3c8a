/*
 * Click listener that keeps the TellMainFragment it was built with and, on every click, passes it
 * to the static TellMainFragment.openFront call.
 */
package app.tell.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.TellMainFragment;

public class TellMainActionOneListener implements View.OnClickListener {
    public final TellMainFragment fragment;

    public TellMainActionOneListener(TellMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TellMainFragment.openFront(fragment);
    }
}
