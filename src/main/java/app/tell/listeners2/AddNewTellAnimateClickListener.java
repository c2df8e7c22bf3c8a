/*
 * On click, starts a fade-out animation on the divider and a push-down animation on the progress
 * layout, then hides the video layout 400 ms later through AddNewTellHideRunnable.
 */
package app.tell.listeners2;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class AddNewTellAnimateClickListener implements View.OnClickListener {

    public final AddNewTellFragment fragment;

    public AddNewTellAnimateClickListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clearing first cancels any animation still attached from an earlier click, so each click
        // starts the new animations fresh.
        fragment.binding.dividerBottom.clearAnimation();
        fragment.binding.progressLayout.clearAnimation();
        Animation slideFadeOut = AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.fade_out_anim);
        Animation slideDown = AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.item_anim_push_down);

        fragment.binding.dividerBottom.setAnimation(slideFadeOut);
        fragment.binding.progressLayout.setAnimation(slideDown);

        // The Handler uses the calling thread's looper, which is the main thread for a click, so
        // the runnable changes the view on that thread after the 400 ms delay.
        Handler handler = new Handler();
        Runnable runnable = new AddNewTellHideRunnable(fragment);
        handler.postDelayed(runnable, 400);

    }
}
