/*
 * Click handler that hides the user profile in AddNewTellFragment by passing the fragment to its
 * static hideUserProfileStatic.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class ToggleClickListener implements View.OnClickListener {
    public final AddNewTellFragment fragment;

    public ToggleClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AddNewTellFragment.hideUserProfileStatic(fragment);
    }
}
