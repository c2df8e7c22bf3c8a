/*
 * Location button handler for EditTellFragment that submits a tell once location permission is
 * held. With a stored fix it submits at once. Without one it asks for location settings or
 * updates, shows the loading dialog and submits after a fixed 10-second wait. Without permission
 * it shows a snackbar with an ENABLE action when a rationale is due, or asks for fine location
 * with request code 2345.
 */
package app.tell.listeners2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class LocationClickListener implements View.OnClickListener{


    public final EditTellFragment editTellFragment;
    public LocationClickListener(EditTellFragment fragment){

        this.editTellFragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (EditTellFragment.hasLocationPermission(editTellFragment)){

            // Both branches below submit with hasPendingSpans false, the opposite of
            // EditTellLocationClickListener2.
            editTellFragment.hasPendingSpans = false;


            // A fix counts as present only if both coordinates are nonzero, so a stored latitude
            // or longitude of exactly 0.0 takes the waiting branch.
            if (editTellFragment.latitude != 0.0 && editTellFragment.longitude != 0.0) {

                editTellFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editTellFragment.requireActivity());

                EditTellFragment.submitTell(editTellFragment);

            } else {

                // With GPS off, the settings prompt is shown instead of requesting updates; either
                // way the delayed submit below is scheduled.
                if (!editTellFragment.isGpsEnabled()) {

                    editTellFragment.requestLocationSettings();

                } else {

                    EditTellFragment.requestLocationUpdates(editTellFragment);

                }

                editTellFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editTellFragment.requireActivity());

                // Submit after giving the location request time to deliver a fix
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // submitTell runs after 10000 ms whether or not a fix arrived, using
                        // whatever latitude and longitude the fragment holds by then.
                        EditTellFragment.submitTell(editTellFragment);
                    }
                }, 10000);
            }
        }else{

            if (ActivityCompat.checkSelfPermission(editTellFragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Android reports a rationale as due after an earlier denial, so in that case the
                // user sees the explanation and grants from the snackbar action.
                if (ActivityCompat.shouldShowRequestPermissionRationale(editTellFragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

                    Snackbar snackbar = Snackbar.make(editTellFragment.requireActivity().findViewById(android.R.id.content), editTellFragment.getString(R.string.PERMISSION_SNACK_BAR_MSG), Snackbar.LENGTH_LONG);
                    View view = snackbar.getView();
                    view.setBackgroundColor(editTellFragment.requireActivity().getColor(R.color.primary_800));
                    snackbar.setActionTextColor(editTellFragment.getResources().getColor(R.color.white));
                    snackbar.setAction(R.string.ENABLE, new LocationPermissionClickListener(editTellFragment));

                    snackbar.show();

                } else {
                    editTellFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2345);
                }
            }
        }


    }
}
