/*
 * Click action on DobaraTellAurReplyFrag that requests ACCESS_FINE_LOCATION with request code
 * 2345; the answer arrives in the fragment's onRequestPermissionsResult, not in this listener.
 */
package app.tell.listeners2;

import android.Manifest;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class LocationPermissionRequestListener implements View.OnClickListener{


    public final DobaraTellAurReplyFrag dobaraFragment;


    public LocationPermissionRequestListener(DobaraTellAurReplyFrag frag){
        this.dobaraFragment = frag;
    }

    @Override
    public void onClick(View v) {
        dobaraFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2345);
    }


}
