/*
 * Click listener whose only action is to pass its EditTellFragment to the static
 * hideUserProfileStatic call.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellActionClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;

    public EditTellActionClickListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditTellFragment.hideUserProfileStatic(fragment);
    }
}
