/*
 * Retries a tell submit from AddNewTellFragment with forceLocationRefresh set to true, while
 * AddTellClickListener clears that flag. A loading dialog is stored in fragment.alertDialog before
 * submitTell runs.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AnimUtils;

public class RetryLocationClickListener implements View.OnClickListener {
    public final AddNewTellFragment fragment;

    public RetryLocationClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.forceLocationRefresh = true;
        fragment.alertDialog = AnimUtils.showLoadingDialog(fragment.requireActivity());

        AddNewTellFragment.submitTell(fragment);
    }
}
