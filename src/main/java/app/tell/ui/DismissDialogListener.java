package app.tell.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the given AlertDialog on click; the fragment passed to the constructor is not kept, only
 * the dialog.
 */
public class DismissDialogListener implements View.OnClickListener{
    public final AlertDialog dialog;

    public DismissDialogListener(TellListFragment listFragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
