/*
 * Closes the dialog it holds on every tap of its view. The fragment passed to the constructor is
 * not stored; only the dialog is kept.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

public class FrontDismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public FrontDismissListener(ViewTellFrontFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
