/*
 * Builds the splash activity, checks that nothing starts before one second of idling, and that it
 * then finishes after starting a screen chosen from the session. Without a session it opens
 * sign-in, with a uid the main screen, and when logged in without a uid profile setup.
 */
package com.norsarix.play_store_update_apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.base.UserSession;

import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NPMSplashActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.reset(null);
    }

    private String routeAfterOneSecond() {
        Activity splash = Robolectric.buildActivity(NPMSplashActivity.class).setup().get();
        // peek leaves the queue untouched, so the route can still be read after the wait.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        StandIns.idleFor(1000);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutSessionTheSplashOpensSignInAfterOneSecond() {
        assertEquals(NPMSignInActivity.class.getName(), routeAfterOneSecond());
    }

    @Test
    public void aSignedInUserGoesToTheMainScreenOrWithoutUidToProfileSetup() {
        // Each new splash reads the session changed here, so the second route depends on clearing
        // the uid set for the first.
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setUid("uid-of-asha");
        assertEquals(NorsarixMainActivity.class.getName(), routeAfterOneSecond());

        session.setUid(null);
        session.setLoggedIn(true);
        assertEquals(SetupInitialProfile.class.getName(), routeAfterOneSecond());
    }
}
