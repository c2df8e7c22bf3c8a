/*
 * Handles an email sign-in attempt. On success it saves the signed-in uid through the session's
 * editor and seeds the session with the typed email and a fixed name. It then reads the user's
 * document from the Users collection and passes the result to ProfileCheckListener. On failure it
 * logs the exception and shows a short toast.
 */
package app.listener;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.norsarix.play_store_update_apps.activities.PrimeUserLoginScreen;

import app.base.UserSession;

public class SignInListener implements OnCompleteListener<AuthResult> {
    public final PrimeUserLoginScreen activity;

    public SignInListener(PrimeUserLoginScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("sdfsfsdff", "signInWithEmail:success");
            UserSession.editor.putString("uid", activity.auth.getUid());
            UserSession.editor.commit();
            activity.session.setUserEmail(activity.emailInput.getText().toString());
            // This placeholder name is overwritten by ProfileCheckListener when a usable profile
            // is found.
            activity.session.setUserName("Prime");
            activity.firestore.collection("Users").document(activity.auth.getUid()).get().addOnCompleteListener(new ProfileCheckListener(activity));
        } else {
            Log.w("sdfsfsdff", "signInWithEmail:failure", task.getException());
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
