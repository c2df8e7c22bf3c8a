/*
 * Closes the dialog it was built with when the bound view is clicked; the screen reference is only
 * stored.
 */
package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

public class DialogDismissListener implements View.OnClickListener {
    public final CommentForPostNews screen;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissListener(CommentForPostNews screen, androidx.appcompat.app.AlertDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
