/*
 * Click handler that dismisses the alert dialog given at construction; each click calls dismiss on
 * that same dialog.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener implements View.OnClickListener{
    public final AlertDialog dialog;

    public DismissClickListener(DobaraTellAurReplyFrag fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
