/*
 * Click handler on DobaraTellAurReplyFrag that opens the camera when media permissions are held,
 * and otherwise sets pendingAction to 1 and asks for them.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellClickListener implements View.OnClickListener{

    public final DobaraTellAurReplyFrag tellFragment;

    public DobaraTellClickListener(DobaraTellAurReplyFrag frag){
        this.tellFragment = frag;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either branch, so it is down whether the camera opens or
        // the permission prompt appears.
        app.util.AnimUtils.hideKeyboard(tellFragment.requireActivity());

        if (DobaraTellAurReplyFrag.hasMediaPermissionsStatic(tellFragment)) {

            tellFragment.closeUserProfile();
            tellFragment.openCamera();

        } else {
            tellFragment.pendingAction = 1;
            tellFragment.requestMediaPermissions();
        }

    }
}
