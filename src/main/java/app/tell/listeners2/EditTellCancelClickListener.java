/*
 * Closes the edit screen from a dialog. On click it stops the fragment's location updates when a
 * location client exists, dismisses the dialog it was given, and navigates from the edit screen to
 * the main screen.
 */
package app.tell.listeners2;

import android.view.View;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import androidx.appcompat.app.AlertDialog;

public class EditTellCancelClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;
    public final AlertDialog dialog;

    public EditTellCancelClickListener(EditTellFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FusedLocationProviderClient fusedLocationClient = fragment.fusedLocationClient;
        // A null client only skips the removal; the dialog is still dismissed and navigation still
        // happens.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(fragment.locationCallback);
        }
        dialog.dismiss();
        fragment.navController.navigate(R.id.action_editTellFragment_to_mainFragment,null);
    }
}
