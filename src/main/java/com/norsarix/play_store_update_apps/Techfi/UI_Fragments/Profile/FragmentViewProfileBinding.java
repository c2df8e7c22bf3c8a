/*
 * Inflates fragment_view_profile and looks up, once, the eleven views that ViewProfileFragment
 * reads. It keeps them in public final fields, so callers reach each view directly instead of
 * searching the tree again.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norsarix.play_store_update_apps.R;

import app.base.ViewIds;

/**
 * The views of fragment_view_profile that ViewProfileFragment reads.
 */
public final class FragmentViewProfileBinding {
    /**
     * This is the view returned by inflate, and every lookup below searches only under it. A field
     * is left null when the layout has no view with that id.
     */
    public final View root;
    public final TextView userName;
    public final TextView userTellHandel;
    public final TextView userAbout;
    public final TextView followerCount;
    public final TextView followingCount;
    public final TextView tellCount;
    public final TextView followButton;
    public final TextView editProfile;
    public final TextView logout;
    public final TabLayout tabs;
    public final FrameLayout fragmentHolder;

    private FragmentViewProfileBinding(View root) {
        this.root = root;
        userName = root.findViewById(ViewIds.user_name);
        userTellHandel = root.findViewById(ViewIds.user_tell_handel);
        userAbout = root.findViewById(ViewIds.user_about);
        followerCount = root.findViewById(ViewIds.follower_count);
        followingCount = root.findViewById(ViewIds.following_count);
        tellCount = root.findViewById(ViewIds.tell_count);
        followButton = root.findViewById(ViewIds.follow_btn);
        editProfile = root.findViewById(ViewIds.edit_profile);
        logout = root.findViewById(ViewIds.logout);
        tabs = root.findViewById(ViewIds.tabs);
        fragmentHolder = root.findViewById(ViewIds.fragment_holder);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent rather than the inflated view,
     * so root becomes the parent. ViewProfileFragment passes false and gets the layout's own root.
     */
    public static FragmentViewProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentViewProfileBinding(inflater.inflate(R.layout.fragment_view_profile, parent, attachToParent));
    }
}
