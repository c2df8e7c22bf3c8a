package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class DialogDismissClickListener2 implements View.OnClickListener{

    public final e.b.k.h_2 dialog;

    /**
     * The fragment argument is not kept; only the sheet dialog is held and dismissed.
     */
    public DialogDismissClickListener2(EditTellFragment editTellFragment, e.b.k.h_2 sheetDialog){

        this.dialog = sheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
