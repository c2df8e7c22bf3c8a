/*
 * Click handler on DobaraTellAurReplyFrag that hides the profile panel and the keyboard. With
 * media permissions held it opens CropImgActivity for a result; otherwise it sets pendingAction to
 * 2 and requests the permissions.
 */
package app.tell.listeners2;

import android.content.Intent;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.Tools.CropImage.CropImgActivity;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellImagePickClickListener implements View.OnClickListener {

    public final DobaraTellAurReplyFrag dobaraFragment;

    public DobaraTellImagePickClickListener(DobaraTellAurReplyFrag frag){
        this.dobaraFragment = frag;
    }

    @Override
    public void onClick(View v) {
        DobaraTellAurReplyFrag.hideUserProfileStatic(dobaraFragment);

        app.util.AnimUtils.hideKeyboard(dobaraFragment.requireActivity());
        if (dobaraFragment.hasMediaPermissions()) {

            // The activity is started through the fragment, so the result comes back to the
            // fragment's onActivityResult with request code 1235.
            dobaraFragment.startActivityForResult(new Intent(dobaraFragment.requireActivity(), CropImgActivity.class), 1235);
        } else {
            dobaraFragment.pendingAction = 2;
            dobaraFragment.requestMediaPermissions();
        }
    }
}
