/*
 * Logs a failed device-token save as an error with the exception's message; the failure is not
 * retried or passed on.
 */
package app.core.base.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.norsarix.play_store_update_apps.Notification.FirebaseNotificationService;

public class UserTokenFailureListener implements OnFailureListener {
    public final FirebaseNotificationService service;

    public UserTokenFailureListener(FirebaseNotificationService service) {
        this.service = service;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("dsadasdasdasdas", "token not saved " + e.getMessage());
    }
}
