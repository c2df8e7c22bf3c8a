/*
 * Checks the full-post screen reached from the newest row of the Explore feed. It seeds three
 * English posts and clicks row 0, then builds ViewFullPostActivity from the Intent that click
 * started. It checks the text blocks, ad containers and suggestions, the source and share actions,
 * and likes and dislikes stored on the post. Last, it opens a suggestion, which starts the screen
 * again and finishes the current one.
 */
package app.news.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.base.UserSession;
import app.feed.adapter.PostViewHolder;

import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullPostTest {

    /** Opens the newest post from its row in MainActivity's Explore feed. */
    private static ViewFullPostActivity open(JSONObject... posts) throws Exception {
        // Posts are seeded and the feed is opened through NewsFeedTest, so this screen is reached
        // the same way the app reaches it.
        CategoryNewsFragment feed = NewsFeedTest.openExplore(posts);
        // Row 0 holds the newest post, because the feed lists newest first and posts go in with
        // their own time.
        NewsFeedTest.row(feed, 0).itemView.performClick();
        Intent intent = shadowOf(feed.requireActivity()).getNextStartedActivity();
        // The activity is built from the captured Intent so that it receives the same post extra
        // the row click attached.
        ViewFullPostActivity activity = Robolectric.buildActivity(ViewFullPostActivity.class, intent).setup().get();
        StandIns.idle();
        return activity;
    }

    @Test
    public void fullPostShowsItsContentAdsAndSuggestionsAndTakesVotes() throws Exception {
        // A second content block is given, along with a third whose value "tiny" is expected below
        // to leave block 3 and its ad hidden.
        JSONObject open = NewsSeed.post("open", "English", 3000, "All", "Space").put("postContent_2", "A second block of text")
                .put("postContent_3", "tiny");
        // open (3000 ms, Space) is newest, so it is the post opened. near (2000 ms) also has
        // Space, while other (1000 ms) has Technology instead.
        ViewFullPostActivity activity = open(open, NewsSeed.post("near", "English", 2000, "All", "Space"),
                NewsSeed.post("other", "English", 1000, "All", "Technology"));

        assertEquals("Title open", activity.postTitle.getText().toString());
        assertEquals("Source open", activity.sourceName.getText().toString());
        // Only the end of the line is fixed; the part before "|" is not checked.
        assertTrue(activity.timeAndDuration.getText().toString().endsWith("| 1 min read"));
        assertEquals(View.VISIBLE, activity.postContent2.getVisibility());
        assertEquals(1, activity.nativeAd2Container.getChildCount());
        assertEquals(1, activity.firstNativeAdContainer.getChildCount());
        assertEquals(View.GONE, activity.postContent3.getVisibility());
        assertEquals(View.GONE, activity.nativeAd3Container.getVisibility());
        // The expected single suggestion is near, the other Space post; the open post itself and
        // the Technology post are absent.
        assertEquals(1, activity.suggestions.size());
        assertEquals("near", activity.suggestions.get(0).getPostId());

        activity.sourceVisit.performClick();
        // The source button starts an Intent whose data is the post's postSourceUrl.
        assertEquals("https://source.example/open", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.shareButton.performClick();
        // The share button starts a chooser, and the SEND Intent is read from its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Title open"));

        // A uid is set before voting so that the vote is stored for u1.
        new UserSession(activity).setUid("u1");
        activity.likeButton.performClick();
        StandIns.idle();
        assertEquals("1", activity.likeCount.getText().toString());
        PostNewsBlogModel stored = NewsSeed.read(NewsSeed.db().collection("Post").document("open")).toObject(PostNewsBlogModel.class);
        assertTrue(stored.getLikedUserList().contains("u1"));
        // A dislike after a like moves the vote: the like count drops back to 0 and the dislike
        // count becomes 1.
        activity.dislikeButton.performClick();
        StandIns.idle();
        stored = NewsSeed.read(NewsSeed.db().collection("Post").document("open")).toObject(PostNewsBlogModel.class);
        assertEquals(0, stored.getP_like_count());
        assertEquals(1, stored.getP_dislike_count());

        // Opening a suggestion reopens the screen with it.
        PostViewHolder suggestion = (PostViewHolder) activity.suggestionList.findViewHolderForAdapterPosition(0);
        suggestion.itemView.performClick();
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFullPostActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("near", ((PostNewsBlogModel) reopened.getSerializableExtra("post_data")).getPostId());
        // Opening a suggestion both starts a fresh ViewFullPostActivity with the new post and
        // finishes this one.
        assertTrue(activity.isFinishing());
    }
}
