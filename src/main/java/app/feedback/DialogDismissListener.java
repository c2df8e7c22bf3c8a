/*
 * Click handler that only dismisses the given dialog. The fragment argument is accepted but not
 * kept.
 */
package app.feedback;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissListener(VideoCommentFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
