/*
 * Hosts a bottom-menu screen whose four buttons swap one child fragment in and out of a shared
 * container. Each open method looks up its tab by tag in the child fragment manager and reuses
 * that instance if found, or builds a new one. It then repaints the menu icons and commits a
 * replace that is added to the back stack. All of them share the binding, fragmentManager,
 * transaction and currentFragment fields, so binding must exist (onCreateView) and fragmentManager
 * must be assigned (onViewCreated) before any tab opens. Back presses return to the front tab, and
 * leave the activity once the front tab is current.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.binding.BottomMenuBinding;
import app.binding.ContainerBinding;
import app.feedback.FrontFragment;
import app.ui.explore.ExploreFragment;
import app.messages.MessageUsersListFragment;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;

/**
 * A simple {@link Fragment} subclass.
 */
public class TellMainFragment extends Fragment {

    public TellMainFragment() {
        // Required empty public constructor
    }

    /**
     * Set in onCreateView; updateNavigationIcons reads the bottom menu through it, so it is null
     * until the view has been created.
     */
    public ContainerBinding binding;
    /**
     * Child fragment manager, assigned in onViewCreated; every tab method begins its transaction
     * on it.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Holds only the most recent transaction; each tab method overwrites it before committing.
     */
    public FragmentTransaction transaction;
    /**
     * Tab fragment last shown; the back handler checks whether it is a FrontFragment to choose
     * between finishing and going home.
     */
    public Fragment currentFragment;

    /**
     * Shows the home tab, and is also what the back handler calls from any non-home tab.
     */
    public final void showFrontTab() {
        // check if the tab fragment exists
        // if it does exist then show it
        Fragment frontFrag = getChildFragmentManager()
                .findFragmentByTag("front");

        // Icons are repainted before the transaction is built, so the highlight changes at once
        // while the commit itself runs asynchronously.
        updateNavigationIcons(1);

        if (frontFrag != null) {
            currentFragment = frontFrag;
            // reuse the existing instance
            transaction = fragmentManager.beginTransaction();
            // Replacing with the found instance under the same tag keeps later lookups by "front"
            // returning this one fragment rather than a new copy.
            transaction.replace(R.id.fragment_container, frontFrag, "front");
            //noinspection ConstantConditions
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // how about we add it in the fragment stack if it does not exist
            transaction = fragmentManager.beginTransaction();
            // A new instance is created only when the child manager holds no fragment tagged
            // "front".
            currentFragment = new FrontFragment();
            transaction.replace(R.id.fragment_container, currentFragment, "front");
            // On first creation the back-stack entry is named after the tab, while the reuse
            // branch adds an unnamed entry.
            transaction.addToBackStack("front");
            transaction.commit();
        }
    }

    // type: 1 = home, 2 = search, 3 = message, 4 = profile
    public final void updateNavigationIcons(int type) {

        // All four icons are first reset to outline drawables with grey tint, so at most one ends
        // highlighted; for example type 3 resets all four, then gives the message icon its filled
        // drawable and primary tint. A type outside 1 to 4 leaves every icon grey.
        binding.bottomMenu.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_home));
        binding.bottomMenu.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
        binding.bottomMenu.textMsgImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_message));
        binding.bottomMenu.profileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_user));

        binding.bottomMenu.homeIcon.setColorFilter(getResources().getColor(R.color.grey_400));
        binding.bottomMenu.searchIcon.setColorFilter(getResources().getColor(R.color.grey_400));
        binding.bottomMenu.textMsgImg.setColorFilter(getResources().getColor(R.color.grey_400));
        binding.bottomMenu.profileIcon.setColorFilter(getResources().getColor(R.color.grey_400));


        if (type == 1) {
            binding.bottomMenu.homeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_filled_home));
            binding.bottomMenu.homeIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (type == 2) {
            binding.bottomMenu.searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_filled_search));
            binding.bottomMenu.searchIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (type == 3) {
            binding.bottomMenu.textMsgImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_filled_message));
            binding.bottomMenu.textMsgImg.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (type == 4) {
            binding.bottomMenu.profileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_filled_profile));
            binding.bottomMenu.profileIcon.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Static entry used by the home button listener; it only delegates to showFrontTab.
     */
    public static void openFront(TellMainFragment fragment) {
        fragment.showFrontTab();
    }

    /**
     * Same lookup, reuse-or-create pattern as showFrontTab, applied to the fragment passed in,
     * with tag "search", highlight type 2 and an ExploreFragment on first use.
     */
    public static void openSearch(TellMainFragment fragment) {
        // check if the tab fragment exists
        // if it does exist then show it
        Fragment searchFrag = fragment.getChildFragmentManager()
                .findFragmentByTag("search");

        fragment.updateNavigationIcons(2);

        if (searchFrag != null) {
            fragment.currentFragment = searchFrag;
            // reuse the existing instance
            fragment.transaction = fragment.fragmentManager.beginTransaction();
            fragment.transaction.replace(R.id.fragment_container, searchFrag, "search");
            //noinspection ConstantConditions
            fragment.transaction.addToBackStack(null);
            fragment.transaction.commit();
        } else {
            // how about we add it in the fragment stack if it does not exist
            fragment.transaction = fragment.fragmentManager.beginTransaction();
            fragment.currentFragment = new ExploreFragment();
            fragment.transaction.replace(R.id.fragment_container, fragment.currentFragment, "search");
            fragment.transaction.addToBackStack("search");
            fragment.transaction.commit();
        }
    }

    /**
     * Message tab: tag "message", highlight type 3, first opened as a MessageUsersListFragment.
     */
    public static void openMessage(TellMainFragment fragment) {
        // check if the tab fragment exists
        // if it does exist then show it
        Fragment messageFragment = fragment.getChildFragmentManager()
                .findFragmentByTag("message");

        fragment.updateNavigationIcons(3);

        if (messageFragment != null) {
            fragment.currentFragment = messageFragment;
            // reuse the existing instance
            fragment.transaction = fragment.fragmentManager.beginTransaction();
            fragment.transaction.replace(R.id.fragment_container, messageFragment, "message");
            //noinspection ConstantConditions
            fragment.transaction.addToBackStack(null);
            fragment.transaction.commit();
        } else {
            // how about we add it in the fragment stack if it does not exist
            fragment.transaction = fragment.fragmentManager.beginTransaction();
            fragment.currentFragment = new MessageUsersListFragment();
            fragment.transaction.replace(R.id.fragment_container, fragment.currentFragment, "message");
            fragment.transaction.addToBackStack("message");
            fragment.transaction.commit();
        }
    }

    /**
     * Profile tab: tag "profile", highlight type 4, first opened as a ViewProfileFragment.
     */
    public static void openProfile(TellMainFragment fragment) {
        // check if the tab fragment exists
        // if it does exist then show it
        Fragment frontFrag = fragment.getChildFragmentManager()
                .findFragmentByTag("profile");

        fragment.updateNavigationIcons(4);

        if (frontFrag != null) {
            fragment.currentFragment = frontFrag;
            // reuse the existing instance
            fragment.transaction = fragment.fragmentManager.beginTransaction();
            fragment.transaction.replace(R.id.fragment_container, frontFrag, "profile");
            //noinspection ConstantConditions
            fragment.transaction.addToBackStack(null);
            fragment.transaction.commit();
        } else {
            // how about we add it in the fragment stack if it does not exist
            fragment.transaction = fragment.fragmentManager.beginTransaction();
            fragment.currentFragment = new ViewProfileFragment();
            fragment.transaction.replace(R.id.fragment_container, fragment.currentFragment, "profile");
            fragment.transaction.addToBackStack("profile");
            fragment.transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // this callback will only be called when this fragment is at least Started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event

                if (currentFragment != null && currentFragment instanceof FrontFragment) {
                    // Back leaves the screen only when the home tab is current, and it finishes
                    // the whole hosting activity rather than just popping this fragment.
                    requireActivity().finish();
                } else {
                    // From any other tab, or when no tab has been recorded yet, back shows the
                    // home tab instead of popping the back stack.
                    showFrontTab();
                }

            }
        };

        // Passing this fragment as owner ties the callback to the fragment's lifecycle, so it is
        // removed automatically when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tell_main, container, false);
        // id only feeds the error message, so it is reassigned before each lookup to name
        // whichever view turned out to be missing.
        int id;
        id = R.id.fragment_container;
        LinearLayout fragment_container;
        // The container must be a LinearLayout; any other view type throws ClassCastException in
        // this cast.
        if ((fragment_container = (LinearLayout) rootView.findViewById(R.id.fragment_container)) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        id = R.id.navigation;
        View navigation;
        if ((navigation = rootView.findViewById(R.id.navigation)) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The included navigation view is bound on its own so the tab buttons and icons are
        // reachable through binding.bottomMenu.
        BottomMenuBinding bottomMenu = BottomMenuBinding.bind(navigation);
        // The layout root must be a RelativeLayout for this cast; the binding's rootView is what
        // the fragment returns as its view.
        binding = new ContainerBinding((RelativeLayout) rootView, fragment_container, bottomMenu);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before showFrontTab below, because every tab method begins its transaction on
        // this field.
        fragmentManager = getChildFragmentManager();

        // Each button passes this fragment to its static opener, which both switches the shown
        // fragment and repaints the icons.
        binding.bottomMenu.homeButton.setOnClickListener(v -> openFront(TellMainFragment.this));
        binding.bottomMenu.searchButton.setOnClickListener(v -> openSearch(TellMainFragment.this));
        binding.bottomMenu.chatButton.setOnClickListener(v -> openMessage(TellMainFragment.this));
        binding.bottomMenu.profileButton.setOnClickListener(v -> openProfile(TellMainFragment.this));

        // Opens the home tab on every view creation; if the child manager still holds a fragment
        // tagged "front", that instance is reused instead of a new one.
        showFrontTab();
    }

}
