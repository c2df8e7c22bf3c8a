/*
 * Click handler that sends a back press to the activity hosting the hashtag view; requireActivity
 * throws if the fragment is no longer attached to an activity.
 */
package app.tell.ui.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;

public class SingleHashTagBackListener implements View.OnClickListener {
    private final SingleHashTagTellView view;

    public SingleHashTagBackListener(SingleHashTagTellView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.requireActivity().onBackPressed();
    }
}
