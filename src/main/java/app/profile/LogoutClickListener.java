/*
 * Logs the user out when tapped. It closes the dialog, ends the Firebase session if one is signed
 * in, and wipes the stored session. It then opens the sign-in screen and finishes the current
 * activity so that Back does not return to it.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import app.base.UserSession;

public class LogoutClickListener implements View.OnClickListener {

    private final ViewProfileFragment fragment;
    private final androidx.appcompat.app.AlertDialog dialog;
    private final Activity activity;

    public LogoutClickListener(ViewProfileFragment fragment, androidx.appcompat.app.AlertDialog dialog, Activity activity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // Logout process
        UserSession session = fragment.session;
        if (FirebaseAuth.getInstance().getUid() != null) {
            FirebaseAuth.getInstance().signOut();
        }
        // The stored session is cleared and committed before navigation, so the sign-in screen
        // starts from an empty session.
        UserSession.editor.clear();
        UserSession.editor.commit();

        Log.e("versionCheckrthrh", "launch FistPage_Enter_mobile_no session manager erase data ");

        Intent intnt = new Intent(activity, NPMSignInActivity.class);
        activity.startActivity(intnt);
        // The transition override must come right after startActivity to apply to this launch.
        activity.overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
        activity.finish();
    }
}
