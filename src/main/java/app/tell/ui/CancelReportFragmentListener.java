/*
 * Click handler that just dismisses the held dialog, so the report prompt closes without sending
 * any report.
 */
package app.tell.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CancelReportFragmentListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelReportFragmentListener(ReplyTellListFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
