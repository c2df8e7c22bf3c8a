package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;

import org.robolectric.Robolectric;

/**
 * Test host: a plain FragmentActivity showing one fragment under a NavController of the app's
 * nav_graph, at the fragment's destination. Destinations are recorded, not opened.
 */
final class PlainNavHost {

    @Navigator.Name("fragment")
    static final class RecordingNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Extras extras) {
            return destination;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final NavController navController = new NavController(activity);

    PlainNavHost(int destination, Fragment fragment, Bundle args) {
        navController.getNavigatorProvider().addNavigator(new RecordingNavigator());
        NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_graph);
        graph.setStartDestination(destination);
        navController.setGraph(graph, args);
        View content = activity.findViewById(android.R.id.content);
        Navigation.setViewNavController(content, navController);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StandIns.idle();
    }

    int destination() {
        return navController.getCurrentDestination().getId();
    }
}
