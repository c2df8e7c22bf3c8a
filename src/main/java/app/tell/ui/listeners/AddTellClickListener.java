/*
 * Navigates onward on tap: the listener makes the given fragment's NavController follow the action
 * R.id.action_tellMainFragment_to_addnewtellfragment, passing no arguments bundle.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class AddTellClickListener implements  View.OnClickListener {
    public final ViewTellFrontFragment fragment;

    public AddTellClickListener(ViewTellFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navController.navigate(R.id.action_tellMainFragment_to_addnewtellfragment, null);
    }
}
