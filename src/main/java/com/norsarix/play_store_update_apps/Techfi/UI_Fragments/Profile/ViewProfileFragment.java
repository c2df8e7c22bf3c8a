/*
 * Shows one user's profile header with a tabbed list of their tells or replies below it. From here
 * the signed-in user can follow or unfollow, open profile editing, or log out. onViewCreated works
 * out whose profile it is from the arguments, wires the listeners, shows the first list and starts
 * loading Users/{id}, handing this fragment to ProfileLoadListener. setProfileViewMode fills the
 * header from a loaded UserModel and stores it in profileUser. toggleFollow reads profileUser, so
 * it depends on setProfileViewMode having run first.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;

import java.util.HashMap;

import app.base.UserSession;
import app.base.ViewIds;
import app.profile.DialogDismissListener;
import app.profile.EditProfileClickListener;
import app.profile.FollowCountListener;
import app.profile.FollowToggleClickListener;
import app.profile.FollowUserListener;
import app.profile.LogoutClickListener;
import app.profile.ProfileLoadListener;
import app.profile.UnfollowConfirmListener;
import app.profile.UnfollowRemoveListener;
import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;

/**
 * A user's profile with their tells and replies: the signed-in user's own (the Profile tab), or
 * the one named by the arguments is_other_profile / other_profile_id (the viewProfileFragment
 * destination). Others can be followed; one's own profile can be edited, and one can log out.
 */
public class ViewProfileFragment extends Fragment {

    /**
     * Set in onCreateView, so it is usable only while the view exists.
     */
    public FragmentViewProfileBinding binding;
    public FirebaseFirestore firestore;
    public UserSession session;
    public UserModel profileUser;
    public NavController navController;
    /**
     * True only when the arguments carry is_other_profile set to true; the value is passed on to
     * both list fragments.
     */
    public boolean openedFromViewProfile = false;
    /**
     * Holds other_profile_id when the fragment is opened for another user, and the session user's
     * id otherwise; the Users get uses it as the document id.
     */
    public String profileUserId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViewProfileBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        firestore = FirebaseFirestore.getInstance();
        session = new UserSession(requireActivity());
        Bundle arguments = getArguments();
        // With no arguments, or with the flag false, the fragment shows the session user's own
        // profile.
        openedFromViewProfile = arguments != null && arguments.getBoolean("is_other_profile", false);
        profileUserId = openedFromViewProfile ? arguments.getString("other_profile_id") : session.getUserId();

        binding.followButton.setOnClickListener(new FollowToggleClickListener(this));
        binding.editProfile.setOnClickListener(new EditProfileClickListener(this));
        binding.logout.setOnClickListener(v -> showLogoutDialog());
        // Position 0 is tells and position 1 is replies, which is how showList maps positions.
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.profile_tells));
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.profile_replies));
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Needed because addTab selected the first tab before the listener was registered, and
        // that selection fired no callback. Without this call the holder would stay empty until
        // the user changed tabs.
        showList(0);

        // The header stays unfilled until this get completes.
        firestore.collection("Users").document(profileUserId).get().addOnCompleteListener(new ProfileLoadListener(this));
    }

    /**
     * Shows the user's tells (0) or replies (1) below the profile.
     */
    public void showList(int position) {
        // Any position other than 0 shows replies. Each switch builds a new list fragment, and
        // replace removes the previous one from fragment_holder, so only one list is attached at a
        // time.
        Fragment list = position == 0 ? new TellListFragment(profileUserId, openedFromViewProfile)
                : new ReplyTellListFragment(profileUserId, openedFromViewProfile);
        // Using the child fragment manager ties the list to this fragment's lifecycle.
        getChildFragmentManager().beginTransaction().replace(ViewIds.fragment_holder, list).commit();
    }

    /**
     * Sets profileUser first, because toggleFollow reads it.
     */
    public static void setProfileViewMode(ViewProfileFragment fragment, UserModel user) {
        fragment.profileUser = user;
        fragment.binding.userName.setText(user.user_name);
        fragment.binding.userTellHandel.setText(user.user_tell_handel);
        fragment.binding.userAbout.setText(user.user_about);
        fragment.binding.followerCount.setText(String.valueOf(user.followersCount));
        fragment.binding.followingCount.setText(String.valueOf(user.followingCount));
        fragment.binding.tellCount.setText(String.valueOf(user.tellCount));
        // ownProfile compares the session id with the loaded user's id. On one's own profile, edit
        // and logout are shown and follow is hidden; for other users it is the reverse.
        boolean ownProfile = fragment.session.getUserId().equals(user.getUser_id());
        fragment.binding.followButton.setVisibility(ownProfile ? View.GONE : View.VISIBLE);
        // The label comes from the cached followersList: "| Unfollow" if it contains the session
        // id, "| Follow" otherwise.
        fragment.binding.followButton.setText(user.getFollowersList().contains(fragment.session.getUserId()) ? "| Unfollow" : "| Follow");
        fragment.binding.editProfile.setVisibility(ownProfile ? View.VISIBLE : View.GONE);
        fragment.binding.logout.setVisibility(ownProfile ? View.VISIBLE : View.GONE);
    }

    /**
     * The first step of a follow or unfollow: the followed user's followers list and count. The
     * listeners then change the signed-in user's following list, count and Following entry.
     */
    public static void toggleFollow(ViewProfileFragment fragment) {
        String userId = fragment.session.getUserId();
        // profileUser must already be set by setProfileViewMode; the document is keyed by the
        // loaded user's id.
        DocumentReference profile = fragment.firestore.collection("Users").document(fragment.profileUser.getUser_id());
        HashMap<String, Object> data = new HashMap<>();
        // The choice comes from the followersList in the loaded profileUser, not from a fresh
        // read, so it matches the label set in setProfileViewMode.
        if (fragment.profileUser.getFollowersList().contains(userId)) {
            // arrayRemove and increment(-1) go out in one update and are applied on the server.
            // increment adds to whatever value is stored at that moment.
            data.put("followersList", FieldValue.arrayRemove(userId));
            data.put("followersCount", FieldValue.increment(-1));
            profile.update(data).addOnCompleteListener(new UnfollowRemoveListener(fragment))
                    .addOnCompleteListener(new UnfollowConfirmListener(fragment));
        } else {
            // arrayUnion and increment(1) are likewise sent together in one update.
            data.put("followersList", FieldValue.arrayUnion(userId));
            data.put("followersCount", FieldValue.increment(1));
            // Both listeners are attached to the same update task, and each runs on completion,
            // whether it succeeded or failed.
            profile.update(data).addOnCompleteListener(new FollowCountListener(fragment))
                    .addOnCompleteListener(new FollowUserListener(fragment));
        }
    }

    public void showLogoutDialog() {
        // Inflated with no parent because the dialog hosts the view.
        View dialogView = getLayoutInflater().inflate(R.layout.logout_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(dialogView).create();
        // Yes is handed the dialog and the activity; cancel only gets the dialog.
        dialogView.findViewById(ViewIds.yes).setOnClickListener(new LogoutClickListener(this, dialog, requireActivity()));
        dialogView.findViewById(ViewIds.cancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }
}
