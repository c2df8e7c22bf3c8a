/*
 * Click handler that closes the alert dialog it was built with on every click, storing no state
 * besides that dialog and making no check of whether it is showing.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagDismissListener implements View.OnClickListener {

    private final androidx.appcompat.app.AlertDialog dialog;

    public SingleHashTagDismissListener(SingleHashTagTellView view, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
