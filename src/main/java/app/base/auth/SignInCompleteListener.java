/*
 * Runs once the code check finishes. It clears the activity's verifying flag and reports a failed
 * sign-in with a toast. Otherwise it stores the uid and phone number in a fresh UserSession and
 * then reads the user's Users document. It reads or replaces the activity's auth, phoneNumber and
 * dependency fields, and every path here that leaves the screen goes through open.
 */
package app.base.auth;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile;
import com.norsarix.play_store_update_apps.activity.FailureLogger;
import com.norsarix.play_store_update_apps.activity.NPMVerificationActivity;

import java.util.HashMap;

import app.base.UserSession;

/**
 * Completion of the phone sign-in. The signed-in user's Users document decides the next screen, as
 * for the Google sign-in: a stored unique id opens the main screen, otherwise profile setup (a new
 * user's document is written first).
 */
public class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final NPMVerificationActivity activity;

    public SignInCompleteListener(NPMVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // Cleared before the result is checked, so a failed attempt resets it too.
        activity.verifying = false;
        if (!task.isSuccessful()) {
            // A wrong or expired code comes back as an invalid credential.
            String message = task.getException() instanceof FirebaseAuthInvalidCredentialsException
                    ? "Invalid verification code" : "Sign in failed, please try again";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        final FirebaseUser user = activity.auth.getCurrentUser();
        // Creating a UserSession also replaces its static preferences and editor.
        activity.dependency = new UserSession(activity);
        // The session is written before the Users read. Even if that read fails, the uid stays
        // stored, and UserSession.isLoggedIn already counts the user as signed in.
        activity.dependency.setUid(user.getUid());
        activity.dependency.setUserPhoneNumber(activity.phoneNumber);
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("Users").document(user.getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> read) {
                if (!read.isSuccessful()) {
                    Toast.makeText(activity, "Sign in failed, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                DocumentSnapshot document = read.getResult();
                if (document.exists()) {
                    String uniqueId = document.getString("unique_user_id");
                    // Same threshold as UserSession.isProfileComplete: a one-letter id such as "a"
                    // counts as no id and leads to profile setup.
                    if (uniqueId != null && uniqueId.length() > 1) {
                        activity.dependency.setEmail(document.getString("user_email"));
                        activity.dependency.setName(document.getString("user_name"));
                        activity.dependency.setUniqueUserId(uniqueId);
                        activity.dependency.setAbout(document.getString("user_about"));
                        activity.dependency.setUserProfileStatus(true);
                        open(NorsarixMainActivity.class);
                    } else {
                        // An existing document without a usable id is left untouched.
                        open(SetupInitialProfile.class);
                    }
                } else {
                    HashMap<String, Object> userData = new HashMap<>();
                    userData.put("user_name", user.getDisplayName());
                    userData.put("user_phone_number", activity.phoneNumber);
                    userData.put("user_email", user.getEmail());
                    userData.put("user_id", user.getUid());
                    // The merge writes only these four keys and keeps any other fields. Setup
                    // opens only after the write succeeds; on failure the screen stays open.
                    db.collection("Users").document(user.getUid()).set(userData, SetOptions.merge())
                            .addOnSuccessListener(done -> open(SetupInitialProfile.class))
                            .addOnFailureListener(FailureLogger.INSTANCE);
                }
            }
        });
    }

    /**
     * Finishing after the start keeps the verification screen off the back stack.
     */
    private void open(Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
