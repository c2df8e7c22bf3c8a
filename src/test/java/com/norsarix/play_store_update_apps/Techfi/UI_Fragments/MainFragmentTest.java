/*
 * Checks where MainFragment, the start screen of NorsarixMainActivity, routes for three session
 * states. A session with both a uid and a unique user id reaches the tell home. One with only a
 * uid reaches profile setup with isInitialSetup set, and one with no uid finishes the activity and
 * starts NPMSignInActivity. Each test sets Build.CPU_ABI first, to see either an executable ffmpeg
 * file with its log line or the toast that refuses video tells. startMain replaces every other
 * destination with an empty Fragment, so only MainFragment's own routing and startup run.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.base.UserSession;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Written before startMain, so MainFragment reads these values when the activity starts.
     */
    private UserSession session;

    @Before
    public void setUp() throws Exception {
        // Reset with no seed JSON, before the session is built, so each test starts from the same
        // state.
        StandIns.reset(null);
        session = new UserSession(RuntimeEnvironment.getApplication());
    }

    /** Starts the main screen; the destinations MainFragment routes to are left blank here. */
    private NorsarixMainActivity startMain() {
        // Only create() runs here, so the fragment factory is in place before start(), resume()
        // and visible() bring the activity up.
        ActivityController<NorsarixMainActivity> controller = Robolectric.buildActivity(NorsarixMainActivity.class).create();
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader loader, @NonNull String className) {
                // Any class other than MainFragment becomes an empty Fragment. The routed
                // destination is reached, but its own code never runs, so the tests can check only
                // its destination id.
                return className.equals(MainFragment.class.getName()) ? super.instantiate(loader, className) : new Fragment();
            }
        });
        controller.start().resume().visible();
        // StandIns.idle() runs before returning, so the destination the caller reads reflects
        // routing done after resume.
        StandIns.idle();
        return controller.get();
    }

    private static NavController nav(NorsarixMainActivity activity) {
        // The controller of nav_host_fragment_container; its current destination is where
        // MainFragment routed.
        return Navigation.findNavController(activity, R.id.nav_host_fragment_container);
    }

    @Test
    public void aCompleteProfileOpensTheTellHomeAfterStoringTheScreenAndReadyingFfmpeg() {
        // With an x86_64 ABI the test expects an executable ffmpeg under filesDir and the log line
        // "ffmpeg supported" under the tag kdsfsdfkss.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86_64");
        // Both a uid and a unique user id are set: the complete-profile case.
        session.setUid("uid-of-asha");
        session.setUniqueUserId("asha");

        NorsarixMainActivity activity = startMain();

        assertEquals(R.id.tellMainFragment, nav(activity).getCurrentDestination().getId());
        // Startup stores the screen size in the session, so both dimensions must be positive.
        assertTrue(session.getDeviceHeight() > 0 && session.getDeviceWidth() > 0);
        assertTrue(new File(activity.getFilesDir(), "ffmpeg").canExecute());
        assertTrue(ShadowLog.getLogsForTag("kdsfsdfkss").stream().anyMatch(log -> log.msg.equals("ffmpeg supported")));
        // No toast at all, unlike the mips case, where the video-tell refusal appears.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteProfileGoesToSetupWithAUidAndToSignInWithout() {
        // mips is the case where the test expects the VIDEO_TALE_CANT_POSTED toast.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "mips");
        // A uid without a unique user id: the incomplete-profile case.
        session.setUid("uid-of-asha");
        NorsarixMainActivity activity = startMain();
        assertEquals(R.id.setupProfileFragment, nav(activity).getCurrentDestination().getId());
        // The setup destination gets isInitialSetup true in the arguments of its back stack entry.
        assertTrue(nav(activity).getCurrentBackStackEntry().getArguments().getBoolean("isInitialSetup"));
        // No ffmpeg build for this architecture: video tells are refused.
        assertEquals(activity.getString(R.string.VIDEO_TALE_CANT_POSTED), ShadowToast.getTextOfLatestToast());

        // Second run in the same test, with the uid cleared: a fresh activity is started from the
        // same stored session.
        session.setUid(null);
        activity = startMain();
        // With no uid the activity finishes itself, and the shadow shows the sign-in activity as
        // the next one started.
        assertTrue(activity.isFinishing());
        assertEquals(NPMSignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
