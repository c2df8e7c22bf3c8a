/*
 * Click listener that keeps the TellMainFragment it was built with and, on every click, passes it
 * to the static TellMainFragment.openMessage call.
 */
package app.tell.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.TellMainFragment;

public class TellMainActionThreeListener implements View.OnClickListener {
    public final TellMainFragment fragment;

    public TellMainActionThreeListener(TellMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TellMainFragment.openMessage(fragment);
    }
}
