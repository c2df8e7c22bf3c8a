package app.feedback;

import android.view.View;

public class RateDialogDismissListener implements View.OnClickListener {
    public final e.b.k.h_2 dialog;

    public RateDialogDismissListener(FeedbackFragment fragment, e.b.k.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
