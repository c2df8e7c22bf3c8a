/*
 * Checks the Explore tab's news list. openExplore seeds Post documents, starts MainActivity signed
 * in, selects Explore and returns the language list from HomeFragment. The tests cover
 * newest-first paging with ad rows, filtering by language and by category with an empty state,
 * likes and dislikes stored on the post including the signed-out case, and the share text. row
 * idles before looking up a holder so that the adapter has bound it.
 */
package app.news.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.feed.adapter.PostViewHolder;
import app.feedback.HomeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activities.MainActivity;
import com.norsarix.play_store_update_apps.activities.MainActivityTest;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /** Starts MainActivity signed in, taps the Explore tab and returns the news list its HomeFragment hosts. */
    static CategoryNewsFragment openExplore(JSONObject... posts) throws Exception {
        // Posts are keyed by their postId field, and the store is reset before the activity starts
        // so that the first load sees only these posts.
        StandIns.reset(NewsSeed.seed("Post", "postId", posts));
        // The store is seeded before startSignedIn so that the feed's first load reads these
        // posts.
        MainActivity activity = MainActivityTest.startSignedIn();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menuExplore);
        StandIns.idle();
        // The news list is reached through the HomeFragment placed in frameContainer.
        return ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer)).getLanguageFragment();
    }

    /**
     * Post pi is English at i × 1,000,000 ms; p0–p2 are tagged Space and the rest Technology, and
     * all are tagged All.
     */
    private static JSONObject[] englishPosts(int count) throws Exception {
        List<JSONObject> posts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            posts.add(NewsSeed.post("p" + i, "English", 1_000_000L * i, "All", i < 3 ? "Space" : "Technology"));
        }
        // The Hindi post is far newer than any English one, so it would be row 0 if the list did
        // not filter by language.
        posts.add(NewsSeed.post("hindi", "Hindi", 999_000_000L, "All"));
        return posts.toArray(new JSONObject[0]);
    }

    /**
     * Idles first so that pending loads and layout finish; an unbound position would return null.
     */
    static PostViewHolder row(CategoryNewsFragment feed, int position) {
        StandIns.idle();
        return (PostViewHolder) feed.newsList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void exploreTabListsPostsOfTheLanguageNewestFirstWithAdRowsAndPagesOnScroll() throws Exception {
        CategoryNewsFragment feed = openExplore(englishPosts(32));

        // The first of the 15 categories starts selected.
        assertEquals(15, feed.categories.size());
        assertTrue(feed.categories.get(0).isSelected());
        // 30 posts, an ad row after every 7th.
        assertEquals(34, feed.newsPosts.size());
        assertEquals("p31", feed.newsPosts.get(0).getPostId());
        // Posts p31..p25 fill positions 0–6, so the first ad is at position 7.
        assertTrue(feed.newsPosts.get(7).isAds());
        assertEquals("Title p31", row(feed, 0).title.getText().toString());
        assertEquals("0", row(feed, 0).likeNumber.getText().toString());
        assertTrue(row(feed, 0).timeAndDuration.getText().toString().endsWith("| 1 min read"));
        assertEquals(View.GONE, feed.emptyAnimation.getVisibility());

        // Scrolling to the last position 33 loads the remaining p1 and p0, so the list grows to 36
        // with p0 last at index 35.
        feed.newsList.scrollToPosition(33);
        StandIns.idle();
        assertEquals(36, feed.newsPosts.size());
        assertEquals("p0", feed.newsPosts.get(35).getPostId());
        // The Hindi post must not appear on either page.
        for (PostNewsBlogModel post : feed.newsPosts) {
            assertFalse("hindi".equals(post.getPostId()));
        }
    }

    @Test
    public void pickingACategorySelectsItAndReloadsAndAnEmptyOneShowsTheEmptyState() throws Exception {
        // Five posts: p0–p2 are Space and p3–p4 Technology.
        CategoryNewsFragment feed = openExplore(englishPosts(5));

        clickCategory(feed, 9); // "Space"
        assertEquals("Space", feed.selectedTag);
        assertTrue(feed.categories.get(9).isSelected());
        assertFalse(feed.categories.get(0).isSelected());
        // Only p0–p2 carry Space, and three posts are below seven, so no ad row is added.
        assertEquals(3, feed.newsPosts.size());

        clickCategory(feed, 8); // "Dark Web"
        // No seeded post has the "Dark Web" tag, so the list is empty and the empty animation
        // shows.
        assertEquals(0, feed.newsPosts.size());
        assertEquals(View.VISIBLE, feed.emptyAnimation.getVisibility());
    }

    /**
     * Scrolls and idles so that the category holder is bound before it is clicked, then idles
     * again so that the reload finishes.
     */
    private static void clickCategory(CategoryNewsFragment feed, int position) {
        feed.categoryList.scrollToPosition(position);
        StandIns.idle();
        RecyclerView.ViewHolder holder = feed.categoryList.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        StandIns.idle();
    }

    @Test
    public void likeAndDislikeInTheListAreStoredOnThePostAndASecondTapTogglesThem() throws Exception {
        // Two posts: row 0 is p1, the newer one.
        CategoryNewsFragment feed = openExplore(englishPosts(2));
        // MainActivity was reached signed in: sign out so the first tap is a logged-out one.
        UserSession session = new UserSession(feed.requireActivity());
        // Signed-in state is cleared through the session's flag and uid, so the next like tap is a
        // signed-out one.
        session.setLoggedIn(false);
        session.setUid("");

        // A signed-out like starts the sign-in screen instead of storing a vote.
        row(feed, 0).likeClicked.performClick();
        Intent signIn = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(NPMSignInActivity.class.getName(), signIn.getComponent().getClassName());

        // Only the uid is set here.
        new UserSession(feed.requireActivity()).setUid("u1");
        row(feed, 0).likeClicked.performClick();
        StandIns.idle();
        // p1 is the post in row 0, so its stored counts and user lists show the vote.
        PostNewsBlogModel stored = NewsSeed.read(NewsSeed.db().collection("Post").document("p1")).toObject(PostNewsBlogModel.class);
        assertEquals(1, stored.getP_like_count());
        assertEquals(0, stored.getP_dislike_count());
        assertTrue(stored.getLikedUserList().contains("u1"));
        // The row's count is read through row, which idles before the holder is looked up.
        assertEquals("1", row(feed, 0).likeNumber.getText().toString());

        // A dislike after the like moves the vote, a second dislike takes it back.
        row(feed, 0).dislikeClicked.performClick();
        StandIns.idle();
        stored = NewsSeed.read(NewsSeed.db().collection("Post").document("p1")).toObject(PostNewsBlogModel.class);
        assertEquals(0, stored.getP_like_count());
        assertEquals(1, stored.getP_dislike_count());
        assertTrue(stored.getDislikedUserList().contains("u1"));
        // A second dislike by the same user takes the dislike back, so the count returns to 0 and
        // u1 leaves the list.
        row(feed, 0).dislikeClicked.performClick();
        StandIns.idle();
        stored = NewsSeed.read(NewsSeed.db().collection("Post").document("p1")).toObject(PostNewsBlogModel.class);
        assertEquals(0, stored.getP_dislike_count());
        assertFalse(stored.getDislikedUserList().contains("u1"));
        assertEquals("0", row(feed, 0).dislikeNumber.getText().toString());
    }

    @Test
    public void shareFromARowOffersTheStoreLinkOfTheApp() throws Exception {
        // One post, so row 0 exists.
        CategoryNewsFragment feed = openExplore(englishPosts(1));

        row(feed, 0).shareClicked.performClick();
        // The share tap starts a chooser whose EXTRA_INTENT is the SEND Intent.
        Intent chooser = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.norsarix.play_store_update_apps"));
    }
}
