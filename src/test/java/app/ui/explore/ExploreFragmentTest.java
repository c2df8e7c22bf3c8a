/*
 * Checks that a signed-in user with a profile, once the main activity starts, lands on the tell
 * main screen whose bottom menu switches child fragments by tag. The search button should show an
 * explore screen with Trending and Latest tabs, and the chat button should show the message user
 * list. setUp empties the stores and writes the session flags before the activity is built inside
 * the test, so the activity sees a logged-in user with uid user_me.
 */
package app.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.base.UserSession;
import app.messages.MessageUsersListFragment;
import app.news.lists.CategoryNewsFragment;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.Explore.SearchFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.TellMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @Before
    public void setUp() throws Exception {
        // A null seed clears the seed property, so the Firestore and Realtime Database instances
        // start empty.
        StandIns.reset(null);
        // These flags go into the shared session storage ahead of the activity launch; without a
        // logged-in user with a profile the main activity would not reach the tell main screen
        // this test navigates.
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setLoggedIn(true);
        session.setUid("user_me");
        session.setProfileCreated(true);
    }

    @Test
    public void theSearchTabExploresTrendingAndLatestAndTheChatTabListsMessages() {
        NorsarixMainActivity activity = Robolectric.buildActivity(NorsarixMainActivity.class).setup().get();
        StandIns.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        TellMainFragment tellMain = (TellMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        tellMain.binding.bottomMenu.searchButton.performClick();
        // Advancing 100 ms of looper time lets delayed work posted by the menu switch run before
        // the explore fragment is looked up under the tag "search".
        StandIns.idleFor(100);
        ExploreFragment explore = (ExploreFragment) tellMain.getChildFragmentManager().findFragmentByTag("search");
        assertEquals("Trending", explore.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Latest", explore.binding.tabLayout.getTabAt(1).getText().toString());
        Fragment trending = explore.pagerAdapter.getItem(0);
        // The Trending page must already be attached, while the Latest page is only checked by
        // type.
        assertTrue(trending instanceof SearchFragment && trending.isAdded());
        assertTrue(explore.pagerAdapter.getItem(1) instanceof CategoryNewsFragment);
        explore.binding.backIcon.performClick();
        // The back icon does not navigate; it only shows this toast.
        assertEquals("This feature is coming soon, be patient.", ShadowToast.getTextOfLatestToast());

        tellMain.binding.bottomMenu.chatButton.performClick();
        StandIns.idle();
        assertTrue(tellMain.getChildFragmentManager().findFragmentByTag("message") instanceof MessageUsersListFragment);
    }
}
