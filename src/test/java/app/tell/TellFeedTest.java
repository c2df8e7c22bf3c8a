/*
 * Drives the app from launch to the tell home and its main feed. It checks the bottom-menu tabs
 * and back handling, then the feed's order, paging, ad row, live updates and pull-to-refresh. The
 * JSON builders produce the seed given to StandIns.reset before each test. startHome builds the
 * activity and takes the TellMainFragment out of the nav host, and feed then finds the
 * ViewTellFrontFragment under the home's front fragment. The static helpers feed, ids and
 * leaveAndReturn are also called by the other tell tests in this package, so changing them changes
 * those tests too.
 */
package app.tell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.UserSession;
import app.feedback.FrontFragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.TellMainFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The tell home and its main feed, from the app's start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class TellFeedTest {

    /**
     * Builds one TellBharat entry keyed by its id. The user id doubles as display name and handle,
     * and the entry has no media, no likes and only the all tag. The given time becomes the
     * timestamp that sets feed order.
     */
    static String tell(String id, String user, String text, long time) {
        return "\"" + id + "\": {\"tellPostId\": \"" + id + "\", \"tell_added_user_id\": \"" + user + "\", "
                + "\"tell_added_user_name\": \"" + user + "\", \"tell_added_user_handel_id\": \"" + user + "\", "
                + "\"tell_text_content\": \"" + text + "\", \"tell_media_list\": [], \"likedUserIdsList\": [], "
                + "\"hash_tag_list\": [\"all\"], \"tellAddedTimeStamp\": {\"__date\": " + time + "}}";
    }

    /**
     * Wraps the entries in a store holding user u1, named Asha, and the TellBharat collection;
     * entries are joined with commas, so passing none yields an empty collection.
     */
    static String seed(String... tells) {
        return "{\"firestore\": {\"Users\": {\"u1\": {\"user_id\": \"u1\", \"user_name\": \"Asha\"}},"
                + " \"TellBharat\": {" + String.join(",", tells) + "}}}";
    }

    /**
     * Seven tells timed 1000 to 7000; t3 is u1's own and the rest are u2's, so the newest-first
     * feed starts at t7 and t1 is the oldest.
     */
    static final String SEED = seed(tell("t1", "u2", "one", 1000), tell("t2", "u2", "two", 2000),
            tell("t3", "u1", "three #news", 3000), tell("t4", "u2", "four", 4000), tell("t5", "u2", "five", 5000),
            tell("t6", "u2", "six", 6000), tell("t7", "u2", "seven", 7000));

    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<NorsarixMainActivity> controller;
    NorsarixMainActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.reset(SEED);
        UserSession session = new UserSession(app);
        session.setUid("u1");
        session.setUserProfileStatus(true);
    }

    TellMainFragment startHome() {
        // setup() runs the activity through create, start and resume. The idle after it lets the
        // first fragments and loads settle before the home is read as the nav host's primary
        // navigation fragment.
        controller = Robolectric.buildActivity(NorsarixMainActivity.class).setup();
        activity = controller.get();
        StandIns.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return (TellMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static ViewTellFrontFragment feed(TellMainFragment home) {
        // The tab fragments live in the front fragment's child manager, found by the tag front; a
        // missing feed tab fails the test with an AssertionError rather than returning null.
        FrontFragment front = (FrontFragment) home.getChildFragmentManager().findFragmentByTag("front");
        for (Fragment fragment : front.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ViewTellFrontFragment) {
                return (ViewTellFrontFragment) fragment;
            }
        }
        throw new AssertionError("no Tales tab");
    }

    static List<String> ids(List<TellPostModel> tells) {
        List<String> ids = new ArrayList<>();
        for (TellPostModel tell : tells) {
            // Ad rows are written as ad instead of an id, which lets assertions fix where the ad
            // sits among the tells.
            ids.add(tell.isAdsType() ? "ad" : tell.getTellPostId());
        }
        return ids;
    }

    /** The app sent to the background and brought back, the given number of times. */
    static void leaveAndReturn(ActivityController<?> controller, int times) {
        for (int i = 0; i < times; i++) {
            // One full background round trip; the idle after each lets listeners that reattach on
            // start deliver again before the next round or the caller's assertions.
            controller.pause().stop().restart().start().resume();
            StandIns.idle();
        }
    }

    @Test
    public void homeTabsSwitchAndBackReturnsHomeThenLeaves() {
        TellMainFragment home = startHome();
        assertTrue(home.currentFragment instanceof FrontFragment);
        // The chat button swaps the current fragment to the one tagged message. The first back
        // press must return to the front fragment without finishing, and the second must finish
        // the activity.
        home.binding.bottomMenu.chatButton.performClick();
        StandIns.idle();
        assertEquals("message", home.currentFragment.getTag());
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandIns.idle();
        assertTrue(home.currentFragment instanceof FrontFragment);
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedShowsNewestTellsPagedWithAnAdRowAndFollowsLiveChanges() {
        ViewTellFrontFragment feed = feed(startHome());
        StandIns.idle();
        // The first page holds six tells, t7 to t2, with the ad after the fourth, making seven
        // rows; the adapter count matching the list size shows the adapter shows tellList row for
        // row.
        assertEquals(List.of("t7", "t6", "t5", "t4", "ad", "t3", "t2"), ids(feed.tellList));
        assertEquals(7, feed.binding.videoList.getAdapter().getItemCount());
        // Back from the background the page is delivered again, and no row is added.
        leaveAndReturn(controller, 1);
        assertEquals(List.of("t7", "t6", "t5", "t4", "ad", "t3", "t2"), ids(feed.tellList));

        // The next page brings t1, placed at index 7, right after the seven rows of the first
        // page.
        feed.loadMoreTells();
        StandIns.idle();
        assertEquals("t1", feed.tellList.get(7).getTellPostId());

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Map<String, Object> text = new HashMap<>();
        text.put("tell_text_content", "seven again");
        // Changing t7 and deleting t6 directly in the store must reach the shown list in place,
        // without a reload being asked for.
        firestore.collection("TellBharat").document("t7").update(text);
        firestore.collection("TellBharat").document("t6").delete();
        StandIns.idle();
        assertEquals("seven again", feed.tellList.get(0).getTell_text_content());
        assertFalse(ids(feed.tellList).contains("t6"));

        // Pull to refresh: the list starts again from the newest page and the spinner stops.
        feed.binding.swipeRefresh.setRefreshing(true);
        try {
            // Setting refreshing from code does not call the layout's listener. The private
            // mListener field is therefore read by reflection and called, as a user's pull would.
            // If the library renames that field, the test fails with an AssertionError.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.binding.swipeRefresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StandIns.idle();
        List<String> shown = ids(feed.tellList);
        // Ads are dropped before comparing, so only the tells are checked. t6 stays gone, and t1
        // now follows t2 in the six-tell list, showing that the refresh started again from the
        // newest tells instead of appending.
        shown.removeIf("ad"::equals);
        assertEquals(List.of("t7", "t5", "t4", "t3", "t2", "t1"), shown);
        assertFalse(feed.binding.swipeRefresh.isRefreshing());
    }
}
