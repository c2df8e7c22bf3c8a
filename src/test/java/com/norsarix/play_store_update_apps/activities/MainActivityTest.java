/*
 * Drives MainActivity through its bottom navigation, the redirect for logged-out users and the
 * version check against the database. startSignedIn reaches MainActivity the way the app does, by
 * letting NPMSignInActivity start it, and then fills the session fields that a real sign-in would
 * set. shown and front read the fragment in frameContainer; the Home tab holds a NavHostFragment
 * whose primary child is a FrontFragment. setUp seeds VrUpdates/CurrVrsn with 1 before each test,
 * and one test raises it to 2 to trigger the update screen.
 */
package com.norsarix.play_store_update_apps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.base.UserSession;
import app.base.ViewIds;
import app.feedback.FrontFragment;
import app.feedback.HomeFragment;
import app.feedback.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // With CurrVrsn at 1, a MainActivity stays open, as the update test checks before it
        // raises the value to 2.
        StandIns.reset("{\"database\":{\"VrUpdates\":{\"CurrVrsn\":1}}}");
    }

    /** Lets NPMSignInActivity open MainActivity for a signed-in user, as the app does. */
    public static MainActivity startSignedIn() {
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setLoggedIn(true);
        // A session flagged as logged in makes the sign-in screen start another activity. Its
        // intent is reused so MainActivity receives the same extras the app would pass.
        NPMSignInActivity signIn = Robolectric.buildActivity(NPMSignInActivity.class).setup().get();
        Intent main = shadowOf(signIn).getNextStartedActivity();
        // Sign-in with no Firebase user left the session's id and name empty: fill them as a real sign-in does.
        session.setUid("me");
        session.setUserName("Asha");
        // The session is filled before MainActivity is built so that the Settings screen can show
        // the name.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        StandIns.idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        // Explore and Settings put their fragment here directly, while Home puts a NavHostFragment
        // here.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private static void tap(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        StandIns.idle();
    }

    public static FrontFragment front(MainActivity activity) {
        // This cast only holds while Home is the shown tab; on any other tab it throws
        // ClassCastException.
        return (FrontFragment) ((NavHostFragment) shown(activity)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationSwapsHomeExploreAndSettings() {
        MainActivity activity = startSignedIn();
        assertTrue(front(activity).isResumed());

        tap(activity, R.id.menuExplore);
        assertTrue(shown(activity) instanceof HomeFragment);

        tap(activity, R.id.menuSettings);
        assertTrue(shown(activity) instanceof SettingsFragment);
        // The username shown on Settings comes from the session name set in startSignedIn.
        assertEquals("Asha", ((TextView) activity.findViewById(ViewIds.tvUsername)).getText().toString());

        tap(activity, R.id.menuHome);
        assertTrue(front(activity).isResumed());
        // Switching tabs while signed in starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsSendALoggedOutUserToSignIn() {
        // Built directly, without startSignedIn, so the session is not marked logged in.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.idle();
        tap(activity, R.id.menuSettings);
        assertEquals(NPMSignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The Settings tab is refused, and the sign-in screen is started in its place.
        assertFalse(shown(activity) instanceof SettingsFragment);
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreenWhichLinksToTheStore() {
        MainActivity current = startSignedIn();
        assertFalse(current.isFinishing());

        // The raised value must be in the database before the next MainActivity is built, because
        // that activity reads it during setup.
        FirebaseDatabase.getInstance().getReference("VrUpdates")
                .updateChildren(Collections.<String, Object>singletonMap("CurrVrsn", 2L));
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.idle();
        Intent update = shadowOf(old).getNextStartedActivity();
        assertEquals(NewUpdateAppActivity.class.getName(), update.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the outdated task, so Back cannot return to the old
        // main screen.
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(old.isFinishing());

        NewUpdateAppActivity screen = Robolectric.buildActivity(NewUpdateAppActivity.class, update).setup().get();
        screen.findViewById(R.id.open_play_store).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the running package name, so it follows whatever package
        // the app is installed under.
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getPackageName(), store.getDataString());
    }
}
