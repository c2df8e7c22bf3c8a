/*
 * Toggles the profile view on each click. When isProfileOpen is set it calls closeUserProfile.
 * Otherwise it sets the flag and runs a 500 ms circular reveal on contentLayout, centred on the
 * layout's own x and y position.
 */
package app.tell.listeners2;

import android.util.Log;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class EditTellRevealClickListener implements View.OnClickListener {
    public final EditTellFragment fragment;

    public EditTellRevealClickListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isProfileOpen) {
            fragment.closeUserProfile();
        } else if (!fragment.isProfileOpen) {

            // The flag is set before the animation starts, so a second click during the reveal
            // goes to closeUserProfile.
            fragment.isProfileOpen = true;
            // The centre is the layout's position rounded to whole pixels. For example, an x of
            // 100.6 becomes 101.
            int cx = Math.round(fragment.binding.contentLayout.getX());
            int cy = Math.round(fragment.binding.contentLayout.getY());
            float initialRadius = 0;
            // Example: x 100, y 200, width 300 and height 300 give hypot(400, 500), about 640.3.
            float finalRadius = (float) Math.hypot(
                    fragment.binding.contentLayout.getX() + fragment.binding.contentLayout.getWidth(), fragment.binding.contentLayout.getY() + fragment.binding.contentLayout.getHeight());
            Log.e("sdfsdkfdsf", " cx " + cx + " cy " + cy + " initial radius " + initialRadius + " final radius " + finalRadius);
            // Circular reveal of the profile view over 500 ms
            app.util.AnimUtils.circularReveal(fragment.binding.contentLayout, cx, cy, 500, initialRadius, finalRadius);
        }
    }
}
