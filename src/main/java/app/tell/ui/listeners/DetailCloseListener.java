/*
 * Closes the dialog it was given each time its view is tapped. Only the dialog is stored; the
 * detail view passed in is not kept.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;

public class DetailCloseListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DetailCloseListener(SingleDetailTellView detailView, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
