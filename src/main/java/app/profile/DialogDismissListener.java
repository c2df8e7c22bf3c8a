/*
 * Closes the given dialog when the view is tapped. The fragment argument is accepted but not kept,
 * so only the dialog is held.
 */
package app.profile;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

public class DialogDismissListener implements View.OnClickListener {

    private final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissListener(ViewProfileFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
