package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import app.resources.dialog.SheetDialog;

/**
 * Closes only the dialog. The fragment argument is accepted but not kept.
 */
public class DismissClickListener implements View.OnClickListener{
    public final SheetDialog dialog;

    public DismissClickListener(DobaraTellAurReplyFrag fragment, SheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
