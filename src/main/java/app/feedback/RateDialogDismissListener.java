/*
 * Close-button handler for the rating dialog that only dismisses it. The fragment argument is
 * accepted but not kept.
 */
package app.feedback;

import android.view.View;

public class RateDialogDismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public RateDialogDismissListener(FeedbackFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
