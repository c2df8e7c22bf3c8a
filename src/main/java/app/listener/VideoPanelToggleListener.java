/*
 * Opens or closes the video screen's comment panel each time it is clicked, with isCommentsOpen on
 * the screen tracking which state is showing. Opening makes the panel visible, gives it a
 * PlayScreenClickListener2 click handler and plays the push-up animation. Closing is left to the
 * screen's hideCommentContainer.
 */
package app.listener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

public class VideoPanelToggleListener implements View.OnClickListener {
    public final UTVidsPlayScreen screen;

    public VideoPanelToggleListener(UTVidsPlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the check, so the branch below acts on the new state: false
        // becomes true and opens the panel.
        screen.isCommentsOpen = !screen.isCommentsOpen;
        if (screen.isCommentsOpen) {
            screen.commentContainer.setOnClickListener(new PlayScreenClickListener2(screen));
            Animation animation = AnimationUtils.loadAnimation(screen, R.anim.push_up_anim);
            animation.reset();
            screen.commentContainer.setVisibility(View.VISIBLE);
            // clearAnimation stops any animation still attached to the panel, so the push-up
            // always starts from its first frame.
            screen.commentContainer.clearAnimation();
            screen.commentContainer.startAnimation(animation);
        } else {

            screen.hideCommentContainer();
        }


    }
}
