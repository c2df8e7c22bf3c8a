/*
 * Click listener whose onClick body is empty, so a click on its view runs no code; the fragment
 * passed to the constructor is not stored.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraTellEmptyClickListener implements View.OnClickListener {

    public DobaraTellEmptyClickListener(DobaraTellAurReplyFrag dobaraTellAurReplyFrag){

    }

    @Override
    public void onClick(View v) {

    }
}
