/*
 * Success callback for a location Task that casts its result to Location. When the result is not
 * null, it copies the latitude and longitude onto AddNewTellFragment. A null result leaves the
 * earlier values unchanged.
 */
package app.tell.listeners2;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class LocationSuccessListener implements OnSuccessListener {
    public final AddNewTellFragment fragment;

    public LocationSuccessListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        Location loc = (Location) o;
        if (loc != null) {
            fragment.latitude = loc.getLatitude();
            fragment.longitude = loc.getLongitude();
            Log.e("jsklsdsdf", "location fetch success locatin is " + loc.toString());
        }
    }
}
