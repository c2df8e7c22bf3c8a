/*
 * On click, stops the fragment's location updates if a location client exists, dismisses the given
 * dialog and navigates to the main fragment.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class AddNewTellCloseClickListener implements View.OnClickListener {
    public final AddNewTellFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;

    public AddNewTellCloseClickListener(AddNewTellFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null check covers the case where no location client was set up, which would
        // otherwise throw a NullPointerException here.
        if (fragment.fusedLocationClient != null) {
            fragment.fusedLocationClient.removeLocationUpdates(fragment.locationCallback);
        }
        // The dialog is dismissed before navigating so it is not left showing over the next
        // screen.
        dialog.dismiss();
        fragment.navController.navigate(R.id.action_addnewtellfragment_to_mainFragment, null);
    }
}
