/*
 * Feeds the messaging service RemoteMessages built from string pairs, then reads what it posted
 * through the shadow NotificationManager and the intent saved inside each notification's
 * contentIntent. The helpers chain: receive delivers a message and drains the main looper, posted
 * lists every notification, posted(text) picks one by its body text, and tapIntent unwraps its tap
 * intent. Tap intents are then fed back into the main activity, whose routing relies on the seeded
 * Firestore documents to open a post, video, reply thread or tell detail. Skip rules are checked
 * through notification counts: own uid, missing type, a second shout within an hour, and a
 * logged-out session.
 */
package com.norsarix.play_store_update_apps.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.base.UserSession;
import app.listener.ReplyListActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {

    private Application app;
    private FirebaseNotificationService service;

    @Before
    public void setUp() throws Exception {
        // The seed holds the signed-in user, news post n1, video v1 and tell t1 by u2; the tap
        // tests look these ids up.
        StandIns.reset("{\"firestore\":{\"Users\":{\"user_me\":{\"user_name\":\"Me\"}},"
                + "\"Post\":{\"n1\":{\"postId\":\"n1\",\"postTitle\":\"Rain\"}},"
                + "\"UTubeVideos\":{\"v1\":{\"video_id\":\"v1\"}},"
                + "\"TellBharat\":{\"t1\":{\"tellPostId\":\"t1\",\"tell_added_user_id\":\"u2\",\"tell_text_content\":\"hello\"}}}}");
        app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app);
        session.setLoggedIn(true);
        session.setUid("user_me");
        session.setProfileCreated(true);
        service = Robolectric.setupService(FirebaseNotificationService.class);
    }

    /**
     * Arguments are key, value pairs: even indexes are keys and the next index is the value; an
     * odd count makes the read of i + 1 run past the array.
     */
    private void receive(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        // Draining the looper lets any work the service posted to the main thread finish before a
        // test counts notifications.
        StandIns.idle();
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The notification whose text is text. */
    private Notification posted(String text) {
        // The first notification with matching EXTRA_TEXT wins; none matching fails the test
        // instead of returning null.
        for (Notification notification : posted()) {
            if (text.equals(notification.extras.getString(Notification.EXTRA_TEXT))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + text);
    }

    private Intent tapIntent(String text) {
        // getSavedIntent exposes the intent wrapped by the PendingIntent, i.e. what a tap would
        // deliver.
        return shadowOf(posted(text).contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypePostsANotificationThatOpensTheMainScreenWithItsExtras() {
        // Each message has a distinct body so tapIntent can find its notification; the four types
        // are new tell, tell comment, follower and reply.
        receive("notifi_type", "new_shout", "user_id", "u2", "post_id", "t1", "title", "Asha", "body", "New tell");
        receive("notifi_type", "shout_cmt", "user_id", "u3", "post_id", "t1", "comment_id", "c1",
                "title", "Ravi", "body", "Nice", "img_url", "ravi.jpg");
        receive("notifi_type", "follower", "user_id", "u4", "title", "Mina", "body", "follows you");
        receive("notifi_type", "reply", "user_id", "u5", "replyId", "r1", "title", "Om", "body", "yes");

        // None of the four is skipped, because each comes from another user while the session is
        // logged in.
        assertEquals(4, posted().size());
        Intent shout = tapIntent("New tell");
        assertEquals(NorsarixMainActivity.class.getName(), shout.getComponent().getClassName());
        assertEquals("t1", shout.getStringExtra("shout_post_id"));
        assertTrue(shout.getBooleanExtra("is_from_notification", false));
        Intent comment = tapIntent("Nice");
        assertEquals("c1", comment.getStringExtra("comment_id"));
        assertEquals("Nice", comment.getStringExtra("user_comment"));
        assertEquals("ravi.jpg", comment.getStringExtra("cmt_user_pic"));
        assertEquals("u4", tapIntent("follows you").getStringExtra("user_id"));
        // A reply notification's text is the body prefixed with "Replied : ", so it is looked up
        // by that text.
        assertEquals("r1", tapIntent("Replied : yes").getStringExtra("reply_id"));

        // The tap on the reply notification opens the reply thread.
        Robolectric.buildActivity(NorsarixMainActivity.class, tapIntent("Replied : yes")).setup();
        StandIns.idle();
        // The main activity is expected to forward the reply tap to ReplyListActivity, read here
        // from the application's queue of started activities.
        Intent replies = shadowOf(app).getNextStartedActivity();
        assertEquals(ReplyListActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals("r1", replies.getStringExtra("reply_id"));
        assertTrue(replies.getBooleanExtra("is_from_notification", false));

        // The tap on the new tell (or its comment) opens the tell's detail.
        for (String text : new String[] {"New tell", "Nice"}) {
            NorsarixMainActivity main = Robolectric.buildActivity(NorsarixMainActivity.class, tapIntent(text)).setup().get();
            StandIns.idle();
            NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
            // A tell or tell-comment tap should land on the singleDetailTell destination with tell
            // t1 loaded from the seeded TellBharat document.
            assertEquals(R.id.singleDetailTell, host.getNavController().getCurrentDestination().getId());
            assertEquals("t1", ((SingleDetailTellView) host.getChildFragmentManager().getPrimaryNavigationFragment()).tellList.get(0).getTellPostId());
        }
    }

    @Test
    public void ownActionsUntypedMessagesLoggedOutUsersAndASecondShoutWithinTheHourAreSkipped() {
        // USER_ME differs from the session uid user_me only in case, yet the test expects it
        // skipped as the user's own action; the next message has no notifi_type and is skipped
        // too.
        receive("notifi_type", "new_shout", "user_id", "USER_ME", "post_id", "t0", "title", "me", "body", "mine");
        receive("user_id", "u2", "title", "no type", "body", "hi");
        assertEquals(0, posted().size());

        // Of these three, the second new_shout arrives within the hour after the first and is
        // skipped, while the comment is still posted, giving 2.
        receive("notifi_type", "new_shout", "user_id", "u2", "post_id", "t1", "title", "a", "body", "first");
        receive("notifi_type", "new_shout", "user_id", "u2", "post_id", "t2", "title", "a", "body", "second");
        receive("notifi_type", "shout_cmt", "user_id", "u3", "post_id", "t1", "comment_id", "c1", "title", "b", "body", "c");
        assertEquals(2, posted().size());

        // Moving the stored last-shout time back 2 * 3600_000 ms (two hours) puts the next shout
        // outside the one-hour window, so it is posted and the count becomes 3.
        UserSession.editor.putLong("prev_shout_notification_time", System.currentTimeMillis() - 2 * 3600_000L).commit();
        receive("notifi_type", "new_shout", "user_id", "u2", "post_id", "t3", "title", "a", "body", "later");
        assertEquals(3, posted().size());

        // Clearing the session preferences drops the logged-in flag, so even a reply type is
        // skipped and the count stays 3.
        UserSession.editor.clear().commit();
        receive("notifi_type", "reply", "user_id", "u5", "replyId", "r1", "title", "Om", "body", "yes");
        assertEquals(3, posted().size());
    }

    @Test
    public void aNewsPostNotificationShowsTheDownloadedPictureAndOpensThePost() throws Exception {
        // A 4x4 PNG is served over loopback so the service has a real image to download.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 asks the system for a free port, which is read back when the image URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rain.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        // AsyncTask work runs inline on the calling thread, so the image download completes inside
        // receive before the server stops.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            receive("notifi_type", "news_post", "contentId", "n1", "title", "Rain", "body", "It rains",
                    "img_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/rain.png");
        } finally {
            // Stopping in finally closes the server even if receive throws.
            server.stop(0);
        }

        assertEquals(1, posted().size());
        Notification news = posted("It rains");
        // The downloaded image becomes the big-picture extra, and the first action is labelled
        // Read.
        assertNotNull(news.extras.getParcelable(NotificationCompat.EXTRA_PICTURE));
        assertEquals("Read", news.actions[0].title.toString());
        Intent tap = tapIntent("It rains");
        assertTrue(tap.getBooleanExtra("is_news", false));
        assertEquals("n1", tap.getStringExtra("content_id"));

        Robolectric.buildActivity(NorsarixMainActivity.class, tap).setup();
        StandIns.idle();
        // The news tap is forwarded to ViewFullPostActivity carrying the seeded post n1 as a
        // serialized model.
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewFullPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("Rain", ((PostNewsBlogModel) post.getSerializableExtra("post_data")).getPostTitle());
    }

    @Test
    public void aMovieNotificationWithoutItsPictureOpensTheVideo() {
        // No img_url is sent, so there is no picture to fetch, yet the notification is still
        // posted and its tap still works.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        receive("notifi_type", "movie", "contentId", "v1", "title", "Film", "body", "New film");

        Robolectric.buildActivity(NorsarixMainActivity.class, tapIntent("New film")).setup();
        StandIns.idle();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(UTVidsPlayScreen.class.getName(), video.getComponent().getClassName());
        assertEquals("v1", ((UTubeVideosModel) video.getSerializableExtra("video_data")).getVideo_id());
    }

    @Test
    public void aNewTokenIsStoredInTheUsersDocument() {
        // The token write and the later read each complete on the main looper, so both are
        // followed by idle before the result is read.
        service.onNewToken("token-1");
        StandIns.idle();
        Task<DocumentSnapshot> user = FirebaseFirestore.getInstance().collection("Users").document("user_me").get();
        StandIns.idle();
        assertEquals("token-1", user.getResult().getString("user_device_token_noti"));
    }
}
