/*
 * Plays exit animations on the bottom divider and the progress layout, then after 400 ms hides the
 * fragment's video layout through a HideProgressRunnable posted on a Handler.
 */
package app.tell.listeners2;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class AnimateOutClickListener implements View.OnClickListener{
    public final DobaraTellAurReplyFrag fragment;

    public AnimateOutClickListener(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clearing first drops any animation still attached from an earlier click before the new
        // ones are set.
        fragment.binding.dividerBottom.clearAnimation();
        fragment.binding.progressLayout.clearAnimation();
        Animation videoDeleteAnim = AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.fade_out_anim);
        Animation removeVideoIconAnim = AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.item_anim_push_down);
        fragment.binding.dividerBottom.setAnimation(videoDeleteAnim);
        fragment.binding.progressLayout.setAnimation(removeVideoIconAnim);
        // The no-argument Handler uses the current thread's looper, which for a click is the main
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(new HideProgressRunnable(fragment), 400);
    }
}
