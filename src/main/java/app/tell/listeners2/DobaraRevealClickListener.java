/*
 * Toggles the fragment's content panel. A click closes the profile view when it is already
 * revealed. Otherwise it sets the revealed flag and starts a 500-millisecond circular reveal of
 * the content layout. The isRevealed flag on the fragment is the shared state that decides which
 * branch the next click takes.
 */
package app.tell.listeners2;

import android.util.Log;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import app.util.AnimUtils;

public class DobaraRevealClickListener implements View.OnClickListener {
    public final DobaraTellAurReplyFrag fragment;

    public DobaraRevealClickListener(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DobaraTellAurReplyFrag currentFrag = fragment;
        // The else-if test is the negation of this one, so exactly one branch runs on each click.
        if (currentFrag.isRevealed) {
            fragment.closeUserProfile();
        } else if (!fragment.isRevealed) {
            // The flag is set before the animation starts, so a second click during the reveal
            // already goes to closeUserProfile.
            fragment.isRevealed = true;
            int cx = Math.round(fragment.binding.contentLayout.getX());
            int cy = Math.round(fragment.binding.contentLayout.getY());
            float initial_radius = 0f;
            // The width is used for the horizontal axis and the height for the vertical axis. For
            // example, x 0, y 0, width 300 and height 300 give hypot(300, 300), about 424.
            float final_radius = (float) Math.hypot(fragment.binding.contentLayout.getX() + fragment.binding.contentLayout.getWidth(),
                    fragment.binding.contentLayout.getY() + fragment.binding.contentLayout.getHeight());
            Log.e("sdfsdkfdsf", " cx " + cx + " cy " + cy + " initial radius " + initial_radius + " final radius " + final_radius);

            AnimUtils.circularReveal(fragment.binding.contentLayout, cx, cy, 500, initial_radius, final_radius);
        }
    }
}
