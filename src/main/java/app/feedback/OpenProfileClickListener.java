/*
 * Opens the profile screen for the session's own user id by navigating with is_other_profile set
 * to true and other_profile_id taken from the fragment's UserSession.
 */
package app.feedback;

import android.os.Bundle;
import android.view.View;

import com.norsarix.play_store_update_apps.R;

public class OpenProfileClickListener implements View.OnClickListener {
    public final FrontFragment fragment;

    public OpenProfileClickListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_other_profile", true);
        bundle.putString("other_profile_id", fragment.userSession.getUserId());
        fragment.navController.navigate(R.id.action_tellMainFragment_to_viewProfileFragment, bundle);

    }
}
