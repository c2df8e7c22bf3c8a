/*
 * Checks the videos page of the Home tab. It seeds 32 videos plus one document flagged as the game
 * button, opens the first pager page of FrontFragment, and checks the row order with its ad rows,
 * the bound row text and the topic subscriptions. It then opens the player and the game from rows,
 * moves the pager away and back to rebuild the view, and scrolls to the end to load the next page.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.feed.adapter.VideoViewHolder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.Game2048.Game2048_MainActivity;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activities.MainActivityTest;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosListTest {

    /** The videos tab as the app shows it: the first page of FrontFragment's pager on MainActivity's Home tab. */
    private static VideosListFragment openVideosTab() {
        // The list is taken from FrontFragment's tab adapter rather than the fragment manager, and
        // page 0 is the videos list.
        FrontFragment front = MainActivityTest.front(MainActivityTest.startSignedIn());
        return (VideosListFragment) front.tabAdapter.fragments.get(0);
    }

    @Test
    public void videosTabListsNewestVideosWithAdAndGameRowsPagesOnScrollAndOpensThePlayerOrTheGame() throws Exception {
        // 33 slots: 32 seeded videos and the game document at index 32.
        JSONObject[] videos = new JSONObject[33];
        for (int i = 0; i < 32; i++) {
            // Video vi is posted at i × 1,000,000 ms, so v31 is the newest and v0 the oldest;
            // likes and comments are zero.
            videos[i] = VideoSeed.video("v" + i, 1_000_000L * i, 0, 0);
        }
        // A document flagged as the game button, third newest.
        videos[32] = new JSONObject().put("video_id", "game").put("isGameBtn", true)
                .put("videoTags", new org.json.JSONArray().put("All"))
                .put("video_post_timestamp", new JSONObject().put("__date", 29_500_000L));
        // Seeded ids are v0..v31 and "game", so none of them replace another.
        VideoSeed.reset(videos);
        VideosListFragment list = openVideosTab();

        // An ad first, then 30 documents with an ad after every 5th.
        assertEquals(37, list.videos.size());
        // Position 0 is the leading ad, so the newest video sits at position 1.
        assertTrue(list.videos.get(0).isAds());
        assertEquals("v31", list.videos.get(1).getVideo_id());
        // The game document (29,500,000 ms) falls between v30 and v29, so it is third newest and
        // lands at position 3.
        assertTrue(list.videos.get(3).isGameBtn());
        // Positions 1–5 are the first five documents, so the first inner ad is at position 6.
        assertTrue(list.videos.get(6).isAds());
        assertEquals(View.GONE, list.loadingProgress.getVisibility());
        // Position 1 is on screen after setup, so its holder is bound and not null.
        VideoViewHolder row = (VideoViewHolder) list.moviesList.findViewHolderForAdapterPosition(1);
        assertEquals("Title v31", row.titleText.getText().toString());
        assertEquals("Channel v31", row.channelName.getText().toString());
        assertTrue(FirebaseMessaging.getInstance().getTopics().containsAll(java.util.Arrays.asList("new_post", "nepo_movies", "nepo_news")));

        // The clicked row is v31, and the player receives it as the serializable "video_data"
        // extra.
        row.itemView.performClick();
        Intent player = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(UTVidsPlayScreen.class.getName(), player.getComponent().getClassName());
        assertEquals("v31", ((UTubeVideosModel) player.getSerializableExtra("video_data")).getVideo_id());

        // Scrolled and idled so that the holder for position 3 is bound before it is looked up.
        list.moviesList.scrollToPosition(3);
        StandIns.idle();
        list.moviesList.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Game2048_MainActivity.class.getName(),
                shadowOf(list.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // Leaving for the third tab drops the list's view; coming back rebuilds it from the kept rows.
        ViewPager pager = ((FrontFragment) list.getParentFragment()).binding.viewPager;
        View shown = list.getView();
        int categories = list.categories.size();
        // With smoothScroll false the move is immediate. Page 2 is two pages from page 0, which is
        // past ViewPager's default off-screen limit of 1, so page 0's view is destroyed.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        StandIns.idle();
        // A new root view shows the view was rebuilt, while the rows and categories checked next
        // show the fragment kept its data.
        assertNotSame(shown, list.getView());
        assertEquals(37, list.videos.size());
        assertEquals(categories, list.categories.size());

        // Reaching the last position 36 loads the next page: the remaining v2, v1 and v0, with no
        // ad added, which gives 40 rows ending with v0 at index 39.
        list.moviesList.scrollToPosition(36);
        StandIns.idle();
        assertEquals(40, list.videos.size());
        assertEquals("v0", list.videos.get(39).getVideo_id());
    }
}
