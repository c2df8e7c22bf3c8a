/*
 * Copies the latitude and longitude of a successful location fetch into the edit fragment. The
 * result arrives as a raw Object and is cast to Location.
 */
package app.tell.listeners2;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class LocationSuccessListener2 implements OnSuccessListener {

    public final EditTellFragment fragment;

    public LocationSuccessListener2(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        Location location = (Location) o;
        // The location can be null.
        if (location != null) {
            fragment.latitude = location.getLatitude();
            fragment.longitude = location.getLongitude();
            Log.e("jsklsdsdf", "location fetch success locatin is " + location.toString());
        }
    }
}
