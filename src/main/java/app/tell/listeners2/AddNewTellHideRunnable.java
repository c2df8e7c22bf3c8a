/*
 * Runnable that sets the fragment's video layout to GONE, which removes it from layout.
 * AddNewTellAnimateClickListener posts it with a 400 ms delay.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class AddNewTellHideRunnable implements Runnable {
    public final AddNewTellFragment fragment;

    public AddNewTellHideRunnable(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.videoLayout.setVisibility(View.GONE);
    }
}
