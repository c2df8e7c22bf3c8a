/*
 * Opens the video player the way the videos list does, passing a stored video as a serializable
 * extra, then checks what the screen shows and what its buttons, timers, back press and related
 * list start. Both tests seed the video store through VideoSeed.reset and read it back with
 * VideoSeed.read, so count assertions see what the screen wrote and not only what it displays. The
 * like test switches to a signed-in user through UserSession between taps.
 */
package com.norsarix.play_store_update_apps.activities;

import static app.feedback.VideoSeed.read;
import static app.feedback.VideoSeed.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.base.UserSession;
import app.feedback.VideoSeed;
import app.news.lists.OldVideosFragment;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen, so the related list below the player, details and ad gets rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VideoPlayScreenTest {

    /** The player as the videos list opens it: the stored video under "video_data". */
    public static UTVidsPlayScreen play(String videoId) {
        Intent intent = new Intent().putExtra("video_data", read(videoId).toObject(UTubeVideosModel.class));
        // setup() takes the activity through create, start, resume and visible, so views and the
        // related fragment exist before any assertion.
        UTVidsPlayScreen screen = Robolectric.buildActivity(UTVidsPlayScreen.class, intent).setup().get();
        // The native ad load answers through a post to the main looper, so the ad container gets
        // its child only once that queue has run.
        StandIns.idle();
        return screen;
    }

    @Test
    public void playerPlaysTheVideoWithItsDetailsRelatedListAndAdsSharesSubscribesAndBackClosesCommentsFirst() throws Exception {
        VideoSeed.reset(video("v1", 1000, 0, 0), video("v2", 2000, 0, 0), video("v3", 3000, 0, 0));
        UTVidsPlayScreen screen = play("v2");

        assertEquals("v2", screen.playerView.getLoadedVideoId());
        assertEquals("Title v2", screen.titleView.getText().toString());
        assertEquals("About v2", screen.aboutView.getText().toString());
        assertEquals("Channel v2", screen.channelName.getText().toString());
        assertEquals(1, screen.nativeAdContainer.getChildCount());
        OldVideosFragment related = (OldVideosFragment) screen.getFragmentManager().findFragmentByTag("FIRST_FRAG");
        // Three rows: an ad row at index 0, then the two other videos with v3 ahead of v1; the
        // playing v2 is left out.
        assertEquals(3, related.videos.size());
        assertTrue(related.videos.get(0).isAds());
        assertEquals("v3", related.videos.get(1).getVideo_id());
        assertEquals("v1", related.videos.get(2).getVideo_id());

        screen.shareButton.performClick();
        // The share tap starts a chooser; the send intent it wraps sits in EXTRA_INTENT, and its
        // text ends with this package's store details query.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norsarix.play_store_update_apps"));
        screen.subscribeButton.performClick();
        // Each getNextStartedActivity call consumes one started intent, so this one belongs to the
        // subscribe tap and not to the chooser again.
        Intent channel = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals("https://channel.example/v2", channel.getDataString());

        // The rewarded ad is shown after two minutes; its reward loads the next one.
        RewardedAd first = screen.rewardedAd;
        StandIns.idleFor(120_000);
        // Only identity is checked: after 120000 ms the field must hold a different RewardedAd
        // object.
        assertNotSame(first, screen.rewardedAd);

        screen.commentLayout.performClick();
        assertEquals(View.VISIBLE, screen.commentContainer.getVisibility());
        screen.onBackPressed();
        // Back while comments are open only hides them; the 400 ms wait covers the hiding, and the
        // screen must not finish.
        StandIns.idleFor(400);
        assertEquals(View.GONE, screen.commentContainer.getVisibility());
        assertFalse(screen.isFinishing());

        // Position 1 is v3 because position 0 holds the ad row; the tap opens a new player for v3
        // and finishes this one.
        related.videoList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("v3", ((UTubeVideosModel) next.getSerializableExtra("video_data")).getVideo_id());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void likeAndDislikeAreStoredOnTheVideoForASignedInUserAndMoveTheVote() throws Exception {
        VideoSeed.reset(video("v1", 1000, 4, 0));
        UTVidsPlayScreen screen = play("v1");

        // No uid is set yet, so this tap must leave the stored count at the seeded 4.
        screen.likeLayout.performClick();
        StandIns.idle();
        assertEquals(4L, (long) read("v1").getLong("ut_like_count"));

        new UserSession(screen).setUid("u1");
        screen.likeLayout.performClick();
        StandIns.idle();
        UTubeVideosModel stored = read("v1").toObject(UTubeVideosModel.class);
        assertEquals(5, stored.getUt_like_count());
        assertTrue(stored.getLikedUserList().contains("u1"));
        assertEquals("5", screen.likeCount.getText().toString());

        // Disliking as the same user moves the vote: likes drop back to 4, dislikes rise to 1, and
        // u1 moves from the liked to the disliked list.
        screen.dislikeLayout.performClick();
        StandIns.idle();
        stored = read("v1").toObject(UTubeVideosModel.class);
        assertEquals(4, stored.getUt_like_count());
        assertEquals(1, stored.getUt_dislike_count());
        assertTrue(stored.getDislikedUserList().contains("u1"));
        assertFalse(stored.getLikedUserList().contains("u1"));
        assertEquals("1", screen.dislikeCount.getText().toString());
    }
}
