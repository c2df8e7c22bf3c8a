/*
 * Checks that the Profile tab of the signed-in user u1 lists that user's own tells, a reply among
 * them, and that switching the profile to its second list shows only the replies. The store is
 * seeded and the session set before the activity is built. A tap on the bottom menu's profile
 * button then leads to the ViewProfileFragment, whose child in fragment_holder holds the list
 * under test. Both lists are checked again after trips to the background, so a delivery that
 * repeats must not add rows.
 */
package app.tell;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.base.UserSession;
import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.ViewProfileFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.TellMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** One user's tells and replies, under their profile in the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTellListsTest {

    /**
     * Of the three tells, r1 (time 3000) and t1 (1000) belong to u1 and t2 belongs to u2, so the
     * tells list reads r1 then t1, newest first. Only r1 carries has_reply_tell, which makes it
     * the one reply. The reply extra starts with a comma because tell() appends it straight after
     * the timestamp.
     */
    static final String SEED = "{\"firestore\": {\"Users\": {\"u1\": {\"user_id\": \"u1\", \"user_name\": \"Asha\"}},"
            + " \"TellBharat\": {"
            + TellRowActionsTest.tell("r1", "u1", "agreed", 3000, ", \"has_reply_tell\": true, \"other_tell_data\": {\"tellPostId\": \"t2\", \"tell_added_user_id\": \"u2\", \"tell_text_content\": \"hello\"}") + ","
            + TellRowActionsTest.tell("t2", "u2", "hello", 2000, "") + ","
            + TellRowActionsTest.tell("t1", "u1", "mine", 1000, "") + "}}}";

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns whatever fragment currently sits in the parent's fragment_holder, so after showList
     * the same call yields the reply list instead of the tell list.
     */
    static Fragment child(Fragment parent) {
        return parent.getChildFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    @Test
    public void theProfileTabListsTheUsersTellsThenTheirReplies() throws Exception {
        StandIns.reset(SEED);
        new UserSession(app).setUid("u1");
        new UserSession(app).setUserProfileStatus(true);
        ActivityController<NorsarixMainActivity> controller = Robolectric.buildActivity(NorsarixMainActivity.class).setup();
        NorsarixMainActivity activity = controller.get();
        StandIns.idle();
        TellMainFragment home = (TellMainFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container)).getChildFragmentManager().getPrimaryNavigationFragment();
        home.binding.bottomMenu.profileButton.performClick();
        StandIns.idle();
        ViewProfileFragment profile = (ViewProfileFragment) home.currentFragment;
        assertEquals(List.of("r1", "t1"), TellFeedTest.ids(((TellListFragment) child(profile)).tellPosts));
        // Back from the background each list is delivered again, and no row is added.
        TellFeedTest.leaveAndReturn(controller, 1);
        assertEquals(List.of("r1", "t1"), TellFeedTest.ids(((TellListFragment) child(profile)).tellPosts));

        // Index 1 selects the replies list; the cast below fails if the holder still shows the
        // TellListFragment.
        profile.showList(1);
        StandIns.idle();
        assertEquals(List.of("r1"), TellFeedTest.ids(((ReplyTellListFragment) child(profile)).tellPosts));
        TellFeedTest.leaveAndReturn(controller, 3);
        assertEquals(List.of("r1"), TellFeedTest.ids(((ReplyTellListFragment) child(profile)).tellPosts));
    }
}
