/*
 * Validates and submits a post from the fragment's form. Text shorter than five trimmed characters
 * passes only when the fragment is editing or already has content. A logged-out user is sent to
 * sign-in instead. For a logged-in user whose video or image media is not ready yet, the loading
 * dialog is shown and pendingSubmit is set, so the submit is deferred rather than made now.
 */
package app.tell.listeners2;

import android.view.View;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import app.util.AnimUtils;

public class DobaraSubmitClickListener implements View.OnClickListener {
    public final DobaraTellAurReplyFrag fragment;

    public DobaraSubmitClickListener(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DobaraTellAurReplyFrag currentFragment = fragment;
        // Editing an existing tell, or a fragment with other content, skips the length check.
        // Otherwise the trimmed text needs at least 5 characters, e.g. "  abcd " is only 4 and fails.
        if (currentFragment.editingTell != null || currentFragment.hasContent || currentFragment.binding.searchInput.getText().toString().trim().length() >= 5) {
            AnimUtils.hideKeyboard(fragment.requireActivity());
            DobaraTellAurReplyFrag DobaraFrag = fragment;

            // Sign-in is checked only after the length check passes and the keyboard is hidden.
            if (DobaraFrag.userSession.isLoggedIn()) {
                DobaraTellAurReplyFrag frag2 = DobaraFrag;
                // Video is tested before images, so a post flagged with both follows only the
                // video readiness flag.
                if (frag2.hasVideoMedia) {
                    if (frag2.isVideoReady) {
                        frag2.alertDialog = AnimUtils.showLoadingDialog(frag2.requireActivity());
                        DobaraTellAurReplyFrag.submitTell(DobaraFrag);
                    } else {
                        // Media not ready: the dialog is shown but submitTell is not called, and
                        // pendingSubmit records the request instead.
                        frag2.alertDialog = AnimUtils.showLoadingDialog(frag2.requireActivity());
                        DobaraFrag.pendingSubmit = true;
                    }
                } else if (frag2.hasImageMedia) {
                    // For images the ready condition is isImageUploaded rather than a compression
                    // flag.
                    if (frag2.isImageUploaded) {
                        frag2.alertDialog = AnimUtils.showLoadingDialog(frag2.requireActivity());
                        DobaraTellAurReplyFrag.submitTell(DobaraFrag);

                    } else {
                        frag2.alertDialog = AnimUtils.showLoadingDialog(frag2.requireActivity());
                        DobaraFrag.pendingSubmit = true;
                    }
                } else {
                    // No media is attached, so nothing has to finish before submitting.
                    frag2.alertDialog = AnimUtils.showLoadingDialog(frag2.requireActivity());
                    DobaraTellAurReplyFrag.submitTell(DobaraFrag);
                }
            } else {
                DobaraFrag.navController.navigate(R.id.action_landingFragment_to_signInFragment,null);
            }
        } else {
            // A short text with no content shows the PLEASE_ADD_DATA toast and submits nothing.
            if (!fragment.hasContent) {
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.PLEASE_ADD_DATA), Toast.LENGTH_SHORT).show();
            } else {
                AnimUtils.hideKeyboard(fragment.requireActivity());

                DobaraTellAurReplyFrag currentFrag = fragment;
                currentFrag.alertDialog = AnimUtils.showLoadingDialog(currentFrag.requireActivity());

                DobaraTellAurReplyFrag.submitTell(fragment);
            }
        }
    }
}
