/*
 * Toggles the user profile panel: when it is open it asks the fragment to close it, otherwise it
 * marks it open and runs a 500 ms circular reveal of the content layout from its top-left
 * position.
 */
package app.tell.listeners2;

import android.util.Log;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AnimUtils;

public class RevealAnimClickListener implements View.OnClickListener{
	public final AddNewTellFragment fragment;
	
	public RevealAnimClickListener(AddNewTellFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view){
		if (fragment.isProfileOpen) {
			fragment.closeUserProfile();
		} else if (!fragment.isProfileOpen) {
			// The flag is set before the animation starts, so a click during the reveal takes the
			// close branch.
			fragment.isProfileOpen = true;
			// Reveal starts from the view's top-left position
			int cx = Math.round(fragment.binding.contentLayout.getX());
			int cy = Math.round(fragment.binding.contentLayout.getY());
			// The reveal grows from a single point to the full radius computed below.
			float initialRadius =  0.0f;
			// The terms add the view's width and height. For example, x 100, y 200, width 300 and
			// height 300 give hypot(400, 500), about 640.
			float finalRadius =  (float) Math.hypot(
					fragment.binding.contentLayout.getX() + fragment.binding.contentLayout.getWidth(),
					fragment.binding.contentLayout.getY() + fragment.binding.contentLayout.getHeight());
			Log.e("sdfsdkfdsf", " cx " + cx + " cy " + cy + " initial radius " + initialRadius + " final radius " + finalRadius);
			AnimUtils.circularReveal(fragment.binding.contentLayout, cx, cy,500, initialRadius, finalRadius);
		}
	}
}
