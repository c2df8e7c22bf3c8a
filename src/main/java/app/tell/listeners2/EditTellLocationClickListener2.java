/*
 * Click handler on EditTellFragment that submits at once: it sets hasPendingSpans to true, shows a
 * loading dialog stored on the fragment and calls submitTell.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellLocationClickListener2 implements View.OnClickListener{

    public final EditTellFragment editFragment;

    public EditTellLocationClickListener2(EditTellFragment fragment){
        this.editFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // LocationClickListener sets this flag to false before its submit, so the two paths reach
        // submitTell with opposite values.
        editFragment.hasPendingSpans = true;

        editFragment.alertDialog = app.util.AnimUtils.showLoadingDialog(editFragment.requireActivity());

        EditTellFragment.submitTell(editFragment);
    }
}
