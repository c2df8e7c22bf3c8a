package app.feedback;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final e.b.k.h_2 dialog;

    public DialogDismissListener(VideoCommentFragment fragment, e.b.k.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; nothing typed into the dialog is read or kept.
        dialog.dismiss();
    }
}
