/*
 * Hosts EditUserProfileFragment in initial-setup mode and forwards activity results to it. The
 * fragment is added only once, under the tag "setupprofile", with isInitialSetup set to true in
 * its arguments.
 */
package com.norsarix.play_store_update_apps.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment;

public class SetupInitialProfile extends AppCompatActivity {
    public FragmentManager fragmentManager = getSupportFragmentManager();
    public FragmentTransaction fragmentTransaction;

    public EditUserProfileFragment profileFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This check is false when profileFragment is null, so results that arrive before the
        // fragment reference is set are not forwarded.
        if (profileFragment instanceof EditUserProfileFragment) {
            profileFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_initial_profile);
        // After the activity is recreated, the fragment manager has already restored the fragment.
        // Finding it by tag keeps a reference for forwarding results and avoids adding a second
        // copy.
        if (savedInstanceState != null) {
            profileFragment = (EditUserProfileFragment) fragmentManager.findFragmentByTag("setupprofile");
            if (profileFragment != null) {
                return;
            }
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        profileFragment = new EditUserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInitialSetup", true);
        profileFragment.setArguments(bundle);
        // Adds the fragment to the container
        fragmentTransaction.add(R.id.fragment_container, profileFragment, "setupprofile");
        fragmentTransaction.commit();
    }
}
