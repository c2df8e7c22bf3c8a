/*
 * Each value change at the node is compared with this app's versionCode from the package manager.
 * Only a strictly newer stored code opens the update screen; package lookup and read errors are
 * only logged.
 */
package app.listener;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.activities.MainActivity;

/**
 * Reads VrUpdates/CurrVrsn, the newest version code, and opens the update screen when this app is
 * older. A missing value lets the app run on.
 */
public class CurrentVersionListener implements ValueEventListener {
    public final MainActivity activity;

    public CurrentVersionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object currentVersion = dataSnapshot.getValue();
        try {
            long appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // toString followed by parseLong accepts the value whether it is stored as a number or
            // as a numeric string. Stored 42 against versionCode 41 opens the update screen; 41 or
            // 40 does not.
            if (currentVersion != null && Long.parseLong(currentVersion.toString()) > appVersion) {
                MainActivity.Companion.openUpdateScreen(activity);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("kdjshkfs", "this is error " + e);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Log.e("kdjshkfs", "this is error " + databaseError.getMessage());
    }
}
