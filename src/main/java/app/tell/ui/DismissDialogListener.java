package app.tell.ui;

import android.view.View;

import e.b.k.h_2;

/**
 * Only closes the dialog; the fragment argument is not kept.
 */
public class DismissDialogListener implements View.OnClickListener{
    public final h_2 dialog;

    public DismissDialogListener(ListFragment listFragment, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
