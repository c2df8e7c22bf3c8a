/*
 * Stops the fragment's location updates when a location client exists, dismisses the dialog and
 * navigates with a fixed action to the main fragment.
 */
package app.tell.listeners2;

import android.view.View;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import androidx.appcompat.app.AlertDialog;

public class StopLocationDismissClickListener implements View.OnClickListener{
    public final DobaraTellAurReplyFrag fragment;
    public final AlertDialog dialog;

    public StopLocationDismissClickListener(DobaraTellAurReplyFrag fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FusedLocationProviderClient locationClient = fragment.locationClient;
        if (locationClient != null) {
            // Removing the callback first keeps it from receiving fixes after the fragment is
            // left.
            locationClient.removeLocationUpdates(fragment.locationCallback);
        }
        dialog.dismiss();
        // Passing null sends no arguments to the destination.
        fragment.navController.navigate(R.id.action_dobaraTellAurReplyFrag_to_mainFragment, null);
    }
}
