/*
 * Forwards each click to the fragment's static hideUserProfileStatic, passing the fragment held
 * since construction; the listener keeps no state beyond that reference.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class DobaraToggleClickListener implements View.OnClickListener {
    public final DobaraTellAurReplyFrag frag;

    public DobaraToggleClickListener(DobaraTellAurReplyFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        DobaraTellAurReplyFrag.hideUserProfileStatic(frag);
    }
}
