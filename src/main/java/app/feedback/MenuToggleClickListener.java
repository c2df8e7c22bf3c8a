/*
 * Toggles the fragment's menu. When the menu is closed, it marks it open and grows menuView over
 * 500 ms from a zero-radius circle to the screen diagonal; when it is open, it calls
 * closeUserProfile, which runs the reverse animation.
 */
package app.feedback;

import android.animation.Animator;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;

public class MenuToggleClickListener implements View.OnClickListener {
    public final FrontFragment fragment;

    public MenuToggleClickListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // menuOpen is the only state used to choose the branch, and closeUserProfile clears it
        // again.
        if (!fragment.menuOpen) {
            if (!fragment.menuOpen) {
                fragment.menuOpen = true;
                int cx = Math.round(fragment.binding.bannerIcon.getWidth() - fragment.binding.bannerIcon.getX());
                int cy = Math.round(fragment.binding.bannerIcon.getHeight() - fragment.binding.bannerIcon.getY());
                double w = fragment.userSession.getDeviceWidth();
                double h = fragment.userSession.getDeviceHeight();

                float finalRadius = (float) Math.hypot(w, h);
                float initialRadius = 0;

                Log.e(
                    "sdfsdkfdsf",
                    "cx " + cx + " cy " + cy
                        + " initial radius " + initialRadius
                        + " final radius " + finalRadius
                );

                View viewRoot = fragment.menuView;
                Animator circularReveal = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, initialRadius, finalRadius);
                circularReveal.setDuration(500);
                // The panel becomes visible before the animation starts, so the growing circle is
                // drawn from its first frame.
                viewRoot.setVisibility(View.VISIBLE);
                circularReveal.start();
            }
        } else {
            fragment.closeUserProfile();
        }
    }
}
