/*
 * Validates and starts a tell submit from AddNewTellFragment. Input counts when a media item is
 * selected or the text has at least five characters, and a logged-out user is sent to sign-in
 * instead. For a logged-in user a loading dialog always opens. The tell is then sent at once,
 * unless its video or image has not finished uploading; in that case pendingUpload is set instead
 * of sending.
 */
package app.tell.listeners2;

import android.view.View;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AppUtils;
import app.util.AnimUtils;

public class SubmitClickListener implements View.OnClickListener {
    public final AddNewTellFragment fragment;

    public SubmitClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Four typed characters and no media fail this check and show the add-data toast; five
        // characters, or any selected media, pass.
        if (fragment.selectedMedia != null || AppUtils.textLength(fragment.binding.searchInput) >= 5) {
            AnimUtils.hideKeyboard(fragment.requireActivity());
            if (fragment.userSession.isLoggedIn()) {

                // Video is checked before image, so when both flags are set only isVideoUploaded
                // matters.
                if (fragment.hasVideoMedia) {

                    if (fragment.isVideoUploaded) {
                        fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
                        AddNewTellFragment.submitTell(fragment);
                    } else {
                        fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
                        // Nothing is sent here; pendingUpload records that a submit was asked for
                        // before the video finished, with the loading dialog already showing.
                        fragment.pendingUpload = true;
                    }
                } else if (fragment.hasImage) {
                    if (fragment.imagesUploaded) {
                        fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
                        AddNewTellFragment.submitTell(fragment);
                    } else {
                        fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
                        fragment.pendingUpload = true;
                    }
                } else {
                    // Text-only tell: nothing has to upload, so it is sent right away.
                    fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());
                    AddNewTellFragment.submitTell(fragment);
                }

            } else {
                // Not logged in: no dialog opens, and the landing-to-sign-in navigation action is
                // used.
                fragment.navController.navigate(R.id.action_landingFragment_to_signInFragment, null);
            }
        } else {
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.PLEASE_ADD_DATA), Toast.LENGTH_SHORT).show();
        }
    }
}
