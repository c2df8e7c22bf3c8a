/*
 * Click handler whose sole effect is dismissing the held dialog, so the delete prompt closes and
 * nothing else happens.
 */
package app.tell.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CancelDeleteFragmentListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelDeleteFragmentListener(ReplyTellListFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
