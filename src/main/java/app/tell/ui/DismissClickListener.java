package app.tell.ui;

import android.view.View;

import app.resources.dialog.SheetDialog;

/**
 * Only closes the sheet dialog when the bound view is clicked.
 */
public class DismissClickListener implements View.OnClickListener {
    private final SheetDialog dialog;
    public DismissClickListener(TellListFragment tellListFragment, SheetDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
