package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

/**
 * Only dismisses the dialog; no tell state changes.
 */
public class SingleHashTagCancelListener implements View.OnClickListener {

    private final e.b.k.h_2 dialog;

    public SingleHashTagCancelListener(SingleHashTagTellView view, e.b.k.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
