/*
 * Closes the given dialog when the view it is attached to is clicked; the fragment argument is
 * accepted but not kept.
 */
package app.tell.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    public DismissClickListener(TellListFragment tellListFragment, AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
