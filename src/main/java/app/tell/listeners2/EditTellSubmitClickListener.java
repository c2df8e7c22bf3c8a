/*
 * Routes each click straight to showDiscardDialog on the fragment it holds, with no checks or
 * state of its own.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellSubmitClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;

    public EditTellSubmitClickListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDiscardDialog();
    }
}
