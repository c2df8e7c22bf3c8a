/*
 * Closes the given AlertDialog when its view is clicked. The host activity is kept but not used by
 * the click.
 */
package app.listener;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ReplyListActivity host;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissClickListener(ReplyListActivity host, androidx.appcompat.app.AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
