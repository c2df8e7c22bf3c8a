/*
 * Click listener with an empty onClick, so clicks on its view have no effect. The fragment
 * argument is not stored.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellNoOpClickListener implements View.OnClickListener {

    public EditTellNoOpClickListener(EditTellFragment fragment) {
    }

    @Override
    public void onClick(View v) {

    }
}
