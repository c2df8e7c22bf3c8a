package app.online2048.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

import androidx.appcompat.app.AlertDialog;

/**
 * The pause dialog's resume button: closes the dialog so the match goes on.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final Online2048MainActivity caller;
    public final AlertDialog dialog;

    public DialogDismissListener(Online2048MainActivity caller, AlertDialog dialog) {
        this.caller = caller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
