package app.tell.ui;

import android.view.View;

import e.b.k.h_2;

public class CancelDeleteFragmentListener implements View.OnClickListener {
    public final h_2 dialog;

    /**
     * The fragment argument is not kept; a click only dismisses the dialog.
     */
    public CancelDeleteFragmentListener(FeedFragment fragment, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
