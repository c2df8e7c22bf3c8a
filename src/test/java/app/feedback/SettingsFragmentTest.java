/*
 * Checks the Settings tab of MainActivity for a signed-in user: the stored user name is shown, the
 * profile, support, privacy and terms entries each start their screen, and logout signs out. The
 * test signs in through FirebaseAuth, copies the uid and name into UserSession, and then builds
 * the activity. It swaps FrontFragment for an empty Fragment before setup, switches to the
 * Settings tab, and reads each started Intent through tap. The logout tap runs last because it
 * finishes the activity and clears both the Firebase user and the session.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.base.UserSession;
import app.base.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activities.EditProfileAcitivity;
import com.norsarix.play_store_update_apps.activities.MainActivity;
import com.norsarix.play_store_update_apps.activities.SupportScreen;
import com.norsarix.play_store_update_apps.activities.WebPageScreen;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Store state is reset before each test so that nothing written by an earlier test is seen
        // here.
        StandIns.reset(null);
        // Registers the one email:password account that the sign-in call in the test accepts; the
        // sign-in below uses the same pair.
        System.setProperty("firebase.auth.accounts", "asha@example.com:secret1");
    }

    /**
     * Clicks the view and pops the next Intent from Robolectric's queue of started activities,
     * which is null if nothing was started; each call takes one entry, so the taps below each read
     * the Intent from their own click.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsOpenProfileSupportAndPoliciesAndLogoutSignsOut() {
        // The sign-in task goes through StandIns.get so that getUid on the next lines reads the
        // signed-in user rather than null.
        StandIns.get(FirebaseAuth.getInstance().signInWithEmailAndPassword("asha@example.com", "secret1"));
        // The session is built on the application context; the assertion after logout opens a
        // second UserSession on the activity, so both have to reach the same stored values.
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setUid(FirebaseAuth.getInstance().getUid());
        session.setName("Asha");
        // The controller is built but not set up yet, so the fragment factory below is in place
        // before setup() creates any fragment.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The Home tab's feed is not looked at here.
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader loader, @NonNull String className) {
                // Only FrontFragment's class name is swapped for a bare Fragment; every other name
                // goes to the default instantiate.
                return className.equals("app.feedback.FrontFragment") ? new Fragment() : super.instantiate(loader, className);
            }
        });
        // setup() drives create, start and resume, and returns the activity that tap reads from.
        activity = controller.setup().get();
        ((BottomNavigationView) activity.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(R.id.menuSettings);
        // Idled after the tab switch so that the settings fragment's views exist before
        // findViewById looks them up.
        StandIns.idle();

        // "Asha" is the name stored through the session before the activity was built.
        assertEquals("Asha", ((TextView) activity.findViewById(ViewIds.tvUsername)).getText().toString());
        assertEquals(EditProfileAcitivity.class.getName(), tap(ViewIds.profile).getComponent().getClassName());
        assertEquals(SupportScreen.class.getName(), tap(ViewIds.tvSupport).getComponent().getClassName());
        Intent privacy = tap(ViewIds.privacy);
        assertEquals(WebPageScreen.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://policies.example/home", privacy.getStringExtra("url"));
        // Only the title extra is checked for the terms entry; the privacy entry has its target
        // class and url checked.
        assertEquals("Terms Of Use", tap(ViewIds.term_of_use).getStringExtra("title"));

        // Logout is checked last: it finishes the activity, so no further tap on it would be
        // meaningful.
        assertEquals(NPMSignInActivity.class.getName(), tap(ViewIds.tvLogout).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A new UserSession reads the stored flag, which shows that logout cleared the saved state
        // and not only an in-memory copy.
        assertFalse(new UserSession(activity).isLoggedIn());
    }
}
