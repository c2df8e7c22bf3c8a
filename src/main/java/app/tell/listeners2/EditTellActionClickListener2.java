/*
 * Click listener for EditTellFragment that passes every click to showDiscardDialog; what the
 * dialog offers and does is left entirely to the fragment.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellActionClickListener2 implements View.OnClickListener{

    public final EditTellFragment editTellFragment;

    public EditTellActionClickListener2(EditTellFragment fragment){
        this.editTellFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        editTellFragment.showDiscardDialog();
    }
}
