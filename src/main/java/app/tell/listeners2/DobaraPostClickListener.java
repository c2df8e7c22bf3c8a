/*
 * Handles a click by marking the fragment as loading, showing a loading dialog over its activity
 * and storing it in the fragment, and only then calling submitTell on that same fragment.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import app.util.AnimUtils;

public class DobaraPostClickListener implements View.OnClickListener {
    public final DobaraTellAurReplyFrag frag;

    public DobaraPostClickListener(DobaraTellAurReplyFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.isLoading = true;
        frag.alertDialog = AnimUtils.showLoadingDialog(frag.requireActivity());

        DobaraTellAurReplyFrag.submitTell(frag);

    }
}
