package app.profile;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

public class DialogDismissListener implements View.OnClickListener {

    private final e.b.k.h_2 dialog;

    /**
     * The fragment argument is not kept; a click only dismisses the given dialog.
     */
    public DialogDismissListener(ViewProfileFragment fragment, e.b.k.h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
