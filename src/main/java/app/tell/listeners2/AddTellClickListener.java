/*
 * Handles the tap that submits a new tell from AddNewTellFragment, and makes sure a location is
 * available first. With location permission granted, it submits at once when both coordinates are
 * non-zero. Otherwise it turns on GPS or requests location updates, shows the loading dialog and
 * submits after a fixed ten-second wait, whether or not a fix arrived. Without permission it
 * either shows a snackbar whose action runs LocationPermissionClickListener2 or asks the system
 * for fine location directly. Both submit paths store a loading dialog in fragment.alertDialog
 * before submitTell runs.
 */
package app.tell.listeners2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AnimUtils;

public class AddTellClickListener implements View.OnClickListener {
    public final AddNewTellFragment fragment;

    public AddTellClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AddNewTellFragment.hasLocationPermission(fragment)) {
            // Resets forceLocationRefresh to false; RetryLocationClickListener sets it to true
            // before its own submit.
            fragment.forceLocationRefresh = false;
            // Check if we already have a location
            if (fragment.longitude != 0.0 && fragment.latitude != 0.0) {
                fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
                AddNewTellFragment.submitTell(fragment);
            } else {
                // Request a location update to ensure we have the latest location
                if (!fragment.isGpsEnabled()) {
                    // GPS is off, so the user is asked to change location settings; the delayed
                    // submit below is still scheduled either way.
                    fragment.requestLocationSettings();
                } else {
                    // GPS is on, so location updates start and have ten seconds to fill latitude
                    // and longitude before the delayed submitTell call.
                    AddNewTellFragment.requestLocationUpdates(fragment);
                }
                fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
                // Set a timeout to wait for location fix
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs ten seconds later even if no fix came in. The no-argument Handler
                        // binds to the looper of the thread running onClick, so this runs on that
                        // same thread.
                        AddNewTellFragment.submitTell(fragment);
                    }
                }, 10000L); // wait 10 seconds to get a location fix
            }
        } else {
            // Permission is checked again against the activity; if it is granted here after all,
            // the tap does nothing.
            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // This is true after the user has denied once without choosing not to be asked
                // again, so a snackbar explains the request first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Snackbar snackbar = Snackbar.make(fragment.requireActivity().findViewById(android.R.id.content),
                            fragment.getString(R.string.PERMISSION_SNACK_BAR_MSG),
                            Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(fragment.requireActivity().getColor(R.color.primary_800));
                    snackbar.setActionTextColor(fragment.getResources().getColor(R.color.white));
                    // Tapping the ENABLE action runs LocationPermissionClickListener2 with this
                    // same fragment.
                    snackbar.setAction(R.string.ENABLE, new LocationPermissionClickListener2(fragment));
                    snackbar.show();
                } else {
                    // Direct system request; the answer comes back to the fragment's
                    // onRequestPermissionsResult with request code 2345.
                    fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2345);
                }
            }
        }
    }
}
