/*
 * Opens initial profile setup from the login screen once a void task completes, but only if it
 * succeeded; on failure nothing happens and the login screen stays visible.
 */
package app.listener;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.activities.PrimeUserLoginScreen;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile;

public class SetupNavigationListener implements OnCompleteListener<Void> {
    public final PrimeUserLoginScreen activity;

    public SetupNavigationListener(PrimeUserLoginScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Intent intent = new Intent(activity, SetupInitialProfile.class);
            // The login screen is not finished here, so Back from setup returns to it.
            activity.startActivity(intent);
        }
    }
}
