/*
 * Forwards each click to the fragment's static toggleFollow with the fragment it was built with.
 * The clicked view is ignored, so all follow logic stays in the fragment.
 */
package app.profile;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

public class FollowToggleClickListener implements View.OnClickListener {
    private final ViewProfileFragment fragment;

    public FollowToggleClickListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ViewProfileFragment.toggleFollow(fragment);
    }
}
