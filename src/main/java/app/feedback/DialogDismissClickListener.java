package app.feedback;

import android.view.View;

/**
 * Closes the dialog. The fragment argument is not kept.
 */
public class DialogDismissClickListener implements View.OnClickListener {

    public final e.b.k.h_2 dialog;

    public DialogDismissClickListener(FrontFragment frontFragment, e.b.k.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
