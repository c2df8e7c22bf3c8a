/*
 * Starts submitting a tell with location. With permission, it shows a loading dialog and submits
 * at once when both coordinates are known; otherwise it first asks for GPS settings or location
 * updates and submits after a 10 second delay. Without fine location permission it shows a
 * snackbar whose action asks again, or requests the permission directly with code 2345.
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
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import app.util.AnimUtils;

public class LocationFetchClickListener implements View.OnClickListener {
	public final DobaraTellAurReplyFrag fragment;
	
	public LocationFetchClickListener(DobaraTellAurReplyFrag fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view){
		if (DobaraTellAurReplyFrag.hasLocationPermission(fragment)) {
			fragment.isSharingNearby = false;
			// A coordinate of exactly 0.0 counts as no fix, so a real fix on the equator or prime
			// meridian also takes this path.
			if (fragment.latitude == 0.0 || fragment.longitude == 0.0) {
				if (!fragment.isGpsEnabled()) {
					fragment.requestLocationSettings();
				} else {
					DobaraTellAurReplyFrag.requestLocationUpdates(fragment);
				}
				fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
				Handler handler = new Handler();
				// The submit runs after 10000 ms whether or not a fix has arrived by then.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						DobaraTellAurReplyFrag.submitTell(fragment);
					}
				}, 10000);
				
			} else {
				fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
				DobaraTellAurReplyFrag.submitTell(fragment);
			}
		} else {
			if (ContextCompat.checkSelfPermission(fragment.requireActivity(),
					Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				// When the system reports that a rationale should be shown, a snackbar with an
				// ENABLE action appears instead of a direct request.
				if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(),
						Manifest.permission.ACCESS_FINE_LOCATION)) {
					Snackbar snackbar = Snackbar.make(fragment.requireActivity().findViewById(android.R.id.content),
							fragment.getString(R.string.PERMISSION_SNACK_BAR_MSG), Snackbar.LENGTH_LONG);
					View view1 = snackbar.getView();
					view1.setBackgroundColor(fragment.requireActivity().getColor(R.color.primary_800));
					snackbar.setActionTextColor(fragment.getResources().getColor(R.color.white));
					snackbar.setAction(R.string.ENABLE, new LocationPermissionRequestListener(fragment));
					snackbar.show();
				} else {
					fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
							2345);
				}
			}
		}
	}
}
