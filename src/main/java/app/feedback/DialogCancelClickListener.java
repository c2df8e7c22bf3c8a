package app.feedback;

import android.view.View;

/**
 * Closes the dialog. The fragment argument is not kept.
 */
public class DialogCancelClickListener implements View.OnClickListener {

    public final e.b.k.h_2 dialog;

    public DialogCancelClickListener(FrontFragment frontFragment, e.b.k.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
