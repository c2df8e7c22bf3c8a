/*
 * Click handler that asks the system for fine location permission for EditTellFragment; the answer
 * reaches that fragment's onRequestPermissionsResult with request code 2345.
 */
package app.tell.listeners2;

import android.Manifest;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class LocationPermissionClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;

    public LocationPermissionClickListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2345);
    }
}
