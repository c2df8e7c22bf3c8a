/*
 * Click handler on EditTellFragment that plays a fade-out on the bottom divider and a push-down on
 * the progress layout, then runs HideViewRunnable 400 ms later on the clicking thread's looper.
 */
package app.tell.listeners2;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellAnimationClickListener implements View.OnClickListener {

    public final EditTellFragment editFragment;

    public EditTellAnimationClickListener(EditTellFragment fragment){
        this.editFragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Clearing first cancels any animation still running from an earlier click before the new
        // ones are set.
        editFragment.binding.dividerBottom.clearAnimation();
        editFragment.binding.progressLayout.clearAnimation();


        Animation aniFadeOut = AnimationUtils.loadAnimation(editFragment.requireActivity(), R.anim.fade_out_anim);
        Animation aniFromBottom = AnimationUtils.loadAnimation(editFragment.requireActivity(), R.anim.item_anim_push_down);

        editFragment.binding.dividerBottom.setAnimation(aniFadeOut);


        editFragment.binding.progressLayout.setAnimation(aniFromBottom);



        // The no-argument Handler is bound to the calling thread's looper, which for a click is
        // the main thread, so the runnable may touch views.
        new Handler().postDelayed(new HideViewRunnable(editFragment), 400);
    }
}
