/*
 * Submit button handler for EditTellFragment that checks there is something to send, then either
 * submits or waits, depending on the media chosen. An empty post gets a toast, and a signed-out
 * user is sent to the sign-in screen. Otherwise a loading dialog is shown and stored in
 * alertDialog in every branch. Posts without video, compressed video media, and a selected video
 * with hasImageSelected set call submitTell now; the other two video cases only set
 * isSharingNearby.
 */
package app.tell.listeners2;

import android.view.View;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import app.util.AppUtils;

public class EditTellSubmitClickListener2 implements View.OnClickListener{

    public final EditTellFragment editFragment;

    public EditTellSubmitClickListener2(EditTellFragment fragment){
        this.editFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A post passes with a camera image and any text, or with at least 5 characters as counted
        // by AppUtils.textLength; for example, "abc" with no image is refused.
        if (editFragment.cameraImageUri == null && AppUtils.textLength(editFragment.binding.searchInput) < 5) {
            Toast.makeText(editFragment.requireActivity(), editFragment.getString(R.string.PLEASE_ADD_DATA), Toast.LENGTH_SHORT).show();
        } else {

            app.util.AnimUtils.hideKeyboard(editFragment.requireActivity());

            if (editFragment.userSession.isLoggedIn()) {


                if (editFragment.hasVideoMedia) {
                    if (editFragment.isVideoCompressed) {
                        editFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editFragment.requireActivity());
                        EditTellFragment.submitTell(editFragment);
                    } else {
                        editFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editFragment.requireActivity());

                        // Video media not yet compressed: the dialog stays up and only
                        // isSharingNearby is set, so this click submits nothing.
                        editFragment.isSharingNearby = true;
                    }


                } else if (editFragment.hasVideoSelected) {
                    if (editFragment.hasImageSelected) {

                        editFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editFragment.requireActivity());

                        EditTellFragment.submitTell(editFragment);
                    } else {

                        editFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editFragment.requireActivity());

                        editFragment.isSharingNearby = true;

                    }

                }else {

                    editFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editFragment.requireActivity());
                    EditTellFragment.submitTell(editFragment);

                }


            } else {

                editFragment.navController.navigate(R.id.action_landingFragment_to_signInFragment, null);

            }
        }

    }
}
