/*
 * Click listener that closes an AlertDialog: the dialog passed to the constructor is kept in a
 * final field and dismissed on every click of the attached view.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class DialogDismissClickListener2 implements View.OnClickListener{

    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissClickListener2(EditTellFragment editTellFragment, androidx.appcompat.app.AlertDialog sheetDialog){

        this.dialog = sheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
