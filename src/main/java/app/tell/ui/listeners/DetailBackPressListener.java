/*
 * Acts as a back button for the single tell detail view. A tap forwards to the hosting activity's
 * onBackPressed, so the activity's normal back handling decides what closes.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;

public class DetailBackPressListener implements View.OnClickListener {
    public final SingleDetailTellView detailView;

    public DetailBackPressListener(SingleDetailTellView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        detailView.requireActivity().onBackPressed();
    }
}
