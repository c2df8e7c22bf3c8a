/*
 * Click listener that forwards each click to the fragment's runTellAction.
 * AddNewTellQuestionClickListener does the same, so both views start the same action.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class AddNewTellSubmitClickListener implements View.OnClickListener {
    public final AddNewTellFragment fragment;

    public AddNewTellSubmitClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.runTellAction();
    }
}
