/*
 * Hides the fragment's video layout with GONE, so it takes no space; AnimateOutClickListener posts
 * this 400 ms after starting its exit animations.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class HideProgressRunnable implements Runnable{
    public final DobaraTellAurReplyFrag fragment;

    public HideProgressRunnable(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.videoLayout.setVisibility(View.GONE);
    }
}
