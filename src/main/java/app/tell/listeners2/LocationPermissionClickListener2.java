/*
 * Requests fine location permission with code 2345 on each click, without checking first; Android
 * delivers the answer to the fragment's onRequestPermissionsResult.
 */
package app.tell.listeners2;

import android.Manifest;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class LocationPermissionClickListener2 implements View.OnClickListener {
    public final AddNewTellFragment fragment;

    public LocationPermissionClickListener2(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                2345);
    }
}
