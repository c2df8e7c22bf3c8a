/*
 * Completes a read of a Users document. A failed read or a missing document ends here; otherwise
 * the map given at construction is written into that document, found by id.
 */
package app.core.base.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.Notification.FirebaseNotificationService;

import java.util.Map;

/**
 * Stores the new device token (user_device_token_noti) in the user's document, once that document
 * is known to exist.
 */
public class UserTokenSuccessListener implements OnCompleteListener<DocumentSnapshot> {
    public final FirebaseNotificationService service;
    public final Map<String, Object> userDeviceInfo;

    public UserTokenSuccessListener(FirebaseNotificationService service, Map<String, Object> userDeviceInfo) {
        this.service = service;
        this.userDeviceInfo = userDeviceInfo;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        // Unlike set, update fails on a missing document, so it is only tried once the read shows
        // the document exists.
        if (task.isSuccessful() && task.getResult().exists()) {
            // update changes only the map's keys and leaves the document's other fields as they
            // are.
            FirebaseFirestore.getInstance().collection("Users").document(task.getResult().getId())
                    .update(userDeviceInfo);
        }
    }
}
