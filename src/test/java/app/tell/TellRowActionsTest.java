/*
 * Launches the app into the main feed over a seeded store and works each kind of row. It covers
 * opening a tell's detail, tag thread and mentioned profile, and liking, reporting, sharing and
 * deleting. It also covers link previews served by a local HTTP server, the YouTube player, the
 * media viewer's counter, the ad row and media on a reply row. start seeds the store, signs u1 in,
 * builds the activity, keeps the feed and checks the first page; the other instance helpers rely
 * on that state. row lays the list out so a holder exists at the asked position. After any
 * navigation back, the feed is looked up again before rows are read.
 */
package app.tell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.binding.TellDobaraItemBinding;
import app.feed.adapter.NativeAdViewHolder;
import app.post.hashtag.DobaraTellViewHolder;
import app.post.hashtag.LinkTextViewHolder;
import app.post.hashtag.TellPostSender;
import app.tell.activity.VideoPlayerActivity;
import app.tell.adapter.TellAdapter;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.TellMainFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** The row actions of the main feed, from the app's start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class TellRowActionsTest {

    /** A stored report: the reporter is the signed-in user, loaded at start. */
    public static class Report {
        /**
         * Only this field is mapped when a saved report is read with toObject, which fills it by
         * name from the stored reported_user_data map. The test reads it to check that the
         * reporter's user name came from the signed-in user's record.
         */
        public UserModel reported_user_data;
    }

    /**
     * Like the feed test's builder but with no media or tags unless added. extra is pasted just
     * before the closing brace, so any extra text must begin with a comma, and an empty string
     * leaves a plain tell.
     */
    static String tell(String id, String user, String text, long time, String extra) {
        return "\"" + id + "\": {\"tellPostId\": \"" + id + "\", \"tell_added_user_id\": \"" + user + "\", "
                + "\"tell_added_user_name\": \"" + user + "\", \"tell_added_user_handel_id\": \"" + user + "\", "
                + "\"tell_text_content\": \"" + text + "\", \"likedUserIdsList\": [], "
                + "\"tellAddedTimeStamp\": {\"__date\": " + time + "}" + extra + "}";
    }

    static String seed(String link) {
        return "{\"firestore\": {\"Users\": {\"u1\": {\"user_id\": \"u1\", \"user_name\": \"Asha\"}},"
                + " \"UsersUniqueIdHandel\": {\"ravi\": {\"user_id\": \"u2\"}},"
                + " \"TellBharat\": {"
                + tell("r1", "u3", "agreed", 6000, ", \"has_reply_tell\": true, \"other_tell_data\": {\"tellPostId\": \"t2\","
                + " \"tell_added_user_id\": \"u2\", \"tell_added_user_handel_id\": \"u2\", \"tell_text_content\": \"hello\"}") + ","
                + tell("t5", "u2", "pics", 5000, ", \"tell_media_list\": [\"a.jpg\", \"b.jpg\"]") + ","
                + tell("t4", "u2", "read " + link + " #web", 4000, ", \"hash_tag_list\": [\"all\", \"web\"]") + ","
                + tell("t2", "u2", "hello @ravi #News", 2000, ", \"hash_tag_list\": [\"all\", \"news\"]") + ","
                + tell("t1", "u1", "mine", 1000, "") + "}}}";
    }

    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<NorsarixMainActivity> controller;
    NorsarixMainActivity activity;
    NavController navController;
    ViewTellFrontFragment feed;

    @Before
    public void setUp() throws Exception {
        UserSession session = new UserSession(app);
        session.setUid("u1");
        session.setUserProfileStatus(true);
    }

    void start(String link) throws Exception {
        // Seeding happens here rather than in setUp because the link placed in t4 differs from
        // test to test.
        StandIns.reset(seed(link));
        new UserSession(app).setUid("u1");
        new UserSession(app).setUserProfileStatus(true);
        controller = Robolectric.buildActivity(NorsarixMainActivity.class).setup();
        activity = controller.get();
        StandIns.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        navController = host.getNavController();
        feed = TellFeedTest.feed((TellMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment());
        StandIns.idle();
        // This pins the row positions the tests rely on: 0 is r1, 1 is t5, 2 is t4, 3 is t2, 4 is
        // the ad and 5 is t1.
        assertEquals(List.of("r1", "t5", "t4", "t2", "ad", "t1"), TellFeedTest.ids(feed.tellList));
    }

    RecyclerView.ViewHolder row(int position) {
        return row(feed.binding.videoList, position);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A holder only exists for a position that has been laid out. The list is scrolled there,
        // then measured and laid out at an exact 480 by 4000 size, tall enough for the row to be
        // bound. Without this, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static void tapSpan(TextView text, String word) {
        Spanned spanned = (Spanned) text.getText();
        // Takes the first occurrence of the word and the first clickable span covering its first
        // character; if the word is absent, indexOf gives -1 and no span is found, so the array
        // access fails the test.
        int at = spanned.toString().indexOf(word);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    Fragment current() {
        // The nav host's primary navigation fragment is the screen on top. It is used both to read
        // detail screens and to find the home again after popping back.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static DocumentSnapshot document(String collection, String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        // Task.getResult throws IllegalStateException while the read is unfinished, so the idle
        // must come before it.
        StandIns.idle();
        return task.getResult();
    }

    void menu(int position, int menuRes, int itemId) {
        // The popup is never shown; it only inflates the menu resource to obtain a real MenuItem
        // with the given id. That item goes to the adapter's own listener for the position and row
        // view, the same path a menu tap takes.
        PopupMenu popup = new PopupMenu(activity, feed.binding.videoList);
        popup.inflate(menuRes);
        MenuItem item = popup.getMenu().findItem(itemId);
        TellAdapter adapter = feed.tellAdapter;
        adapter.new TellMenuClickListener(position, row(position).itemView).onMenuItemClick(item);
        StandIns.idle();
    }

    @Test
    public void aRowOpensItsDetailWithRepliesItsTagThreadAndTheMentionedProfile() throws Exception {
        start("none");
        ((TellPostSender) row(3)).viewBinding.userTellContent.performClick();
        StandIns.idle();
        assertEquals(R.id.singleDetailTell, navController.getCurrentDestination().getId());
        assertEquals(List.of("t2", "r1"), TellFeedTest.ids(((SingleDetailTellView) current()).tellList));

        navController.popBackStack();
        StandIns.idle();
        // After popping back the feed is fetched again from the current home, and row() then reads
        // that instance's list.
        feed = TellFeedTest.feed((TellMainFragment) current());
        StandIns.idle();
        // t2 is the only tell whose tag list holds news, so the thread shows t2 alone; three
        // background trips must not add rows to it.
        tapSpan(((TellPostSender) row(3)).viewBinding.userTellContent, "#News");
        StandIns.idle();
        assertEquals(R.id.singleHashTagTellView, navController.getCurrentDestination().getId());
        assertEquals(List.of("t2"), TellFeedTest.ids(((SingleHashTagTellView) current()).tells));
        TellFeedTest.leaveAndReturn(controller, 3);
        assertEquals(List.of("t2"), TellFeedTest.ids(((SingleHashTagTellView) current()).tells));

        navController.popBackStack();
        StandIns.idle();
        feed = TellFeedTest.feed((TellMainFragment) current());
        StandIns.idle();
        // The handle ravi resolves to u2, which arrives as the other_profile_id argument of the
        // profile destination.
        tapSpan(((TellPostSender) row(3)).viewBinding.userTellContent, "@ravi");
        StandIns.idle();
        assertEquals(R.id.viewProfileFragment, navController.getCurrentDestination().getId());
        assertEquals("u2", navController.getCurrentBackStackEntry().getArguments().getString("other_profile_id"));
    }

    @Test
    public void likeUnlikeDeleteReportAndShareAreStored() throws Exception {
        start("none");
        TellPostSender t2 = (TellPostSender) row(3);
        // Like and unlike each change both likedUserIdsList and tell_like_count, so both are read
        // back from the store. The row is fetched again before the second click, after the first
        // change.
        t2.viewBinding.likeButton.performClick();
        StandIns.idle();
        assertEquals(List.of("u1"), document("TellBharat", "t2").toObject(TellPostModel.class).getLikedUserIdsList());
        assertEquals(1L, document("TellBharat", "t2").getLong("tell_like_count").longValue());
        ((TellPostSender) row(3)).viewBinding.likeButton.performClick();
        StandIns.idle();
        assertEquals(List.of(), document("TellBharat", "t2").toObject(TellPostModel.class).getLikedUserIdsList());
        assertEquals(0L, document("TellBharat", "t2").getLong("tell_like_count").longValue());

        // Report uses the other-user menu because t2 is not u1's. The dialog's text field and
        // button are reached through the latest shown dialog.
        menu(3, R.menu.tell_othr_user_menu, R.id.report);
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.tell_report_text)).setText("spam");
        report.findViewById(R.id.report).performClick();
        StandIns.idle();
        assertEquals(1L, document("TellBharat", "t2").getLong("tell_report_count").longValue());
        Task<QuerySnapshot> reports = FirebaseFirestore.getInstance().collection("tell_reports").get();
        StandIns.idle();
        // The seed has no reports, so the first document returned is the one just made.
        DocumentSnapshot saved = reports.getResult().iterator().next();
        assertEquals("t2", saved.getString("reported_tell_id"));
        assertEquals("spam", saved.getString("tell_report_text"));
        assertEquals("Asha", saved.toObject(Report.class).reported_user_data.getUser_name());

        ((TellPostSender) row(3)).viewBinding.shareButton.performClick();
        StandIns.idle();
        // Share starts a chooser whose EXTRA_INTENT is the actual ACTION_SEND. Its text must hold
        // this app's store link built from the package name, and tell_share_count rises to 1.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + app.getPackageName()));
        assertEquals(1L, document("TellBharat", "t2").getLong("tell_share_count").longValue());

        // Row 5 is t1, u1's own tell, so the owner menu with delete applies. Confirming removes
        // the document, shows the deleted toast and drops the row from tellList.
        menu(5, R.menu.tell_menu, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.delete).performClick();
        StandIns.idle();
        assertFalse(document("TellBharat", "t1").exists());
        assertEquals(app.getString(R.string.KAHOO_SUCCESS_FULLY_DELETED), ShadowToast.getTextOfLatestToast());
        assertFalse(TellFeedTest.ids(feed.tellList).contains("t1"));
    }

    /** A local server whose /page answers the given HTML once the latch is open. */
    static HttpServer page(String html, CountDownLatch answer) throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress. The handler waits
        // on the latch before answering, so a test controls when the page arrives; an interrupt
        // only ends the wait early.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/page", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException ignored) {
            }
            // The byte length of the UTF-8 body, not the string length, is sent as the content
            // length.
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** A tag thread left before its link row's preview (with an image) arrives. */
    @Test
    public void aPreviewArrivingAfterItsThreadIsLeftKeepsTheAppRunning() throws Exception {
        // With the latch closed, the page request cannot be answered until countDown, so the
        // thread can be left while the preview is still pending.
        CountDownLatch pageAnswers = new CountDownLatch(1);
        HttpServer server = page("<html><head><title>Late page</title></head><body><img src=\"/pic.png\"></body></html>", pageAnswers);
        try {
            start("http://localhost:" + server.getAddress().getPort() + "/page");
            // Row 2 is t4; its #web tag leads to a thread holding only t4, shown there as a link
            // row.
            tapSpan(((TellPostSender) row(2)).viewBinding.userTellContent, "#web");
            StandIns.idle();
            SingleHashTagTellView thread = (SingleHashTagTellView) current();
            assertEquals(List.of("t4"), TellFeedTest.ids(thread.tells));
            assertTrue(row(thread.binding.videoList, 0) instanceof LinkTextViewHolder);
            navController.popBackStack();
            StandIns.idle();
            feed = TellFeedTest.feed((TellMainFragment) current());
            StandIns.idle();
            // The latch opens only after the thread is gone, so the late answer arrives for a row
            // whose screen no longer exists. The feed's own t4 row must still get the title.
            pageAnswers.countDown();
            TellPostSender t4 = (TellPostSender) row(2);
            // Polls up to 50 times at 100 ms, about five seconds, idling each time so work posted
            // from the server's answer can reach the view.
            for (int i = 0; i < 50 && t4.viewBinding.previewTitle.getText().length() == 0; i++) {
                Thread.sleep(100);
                StandIns.idle();
            }
            assertEquals("Late page", t4.viewBinding.previewTitle.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void linkRowsPreviewAndOpenMediaViewerStepsAndAdRowStays() throws Exception {
        // A latch of zero is already open, so this page answers at once.
        HttpServer server = page("<html><head><title>Local page</title></head></html>", new CountDownLatch(0));
        String link = "http://localhost:" + server.getAddress().getPort() + "/page";
        try {
            start(link);
            LinkTextViewHolder t4 = (LinkTextViewHolder) row(2);
            for (int i = 0; i < 50 && t4.viewBinding.linkPreviewLayout.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(100);
                StandIns.idle();
            }
            assertEquals("Local page", t4.viewBinding.previewTitle.getText().toString());
            // Tapping the preview opens the link unchanged as an ACTION_VIEW intent.
            t4.viewBinding.linkPreviewLayout.performClick();
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(link, browser.getDataString());
        } finally {
            // The server is stopped before the remaining steps, which need no network.
            server.stop(0);
        }

        // The listener is called directly with a YouTube watch URL; the value of its v parameter
        // reaches VideoPlayerActivity as the videoId extra.
        new app.post.hashtag.TellLinkClickListener(null, "https://www.youtube.com/watch?v=abc123XYZ_0", feed, 2).onClick(null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("abc123XYZ_0", player.getStringExtra("videoId"));

        ((TellPostSender) row(1)).viewBinding.tellMediaContentHolder.performClick();
        assertEquals("1/2", feed.binding.durationText.getText().toString());
        feed.binding.refreshIcon.performClick();
        assertEquals("2/2", feed.binding.durationText.getText().toString());
        feed.binding.refreshIcon.performClick();
        assertEquals("1/2", feed.binding.durationText.getText().toString());
        feed.binding.closeIcon.performClick();
        assertEquals("2/2", feed.binding.durationText.getText().toString());

        // Position 4 is still an ad row after all the steps above, with its container present.
        assertTrue(row(4) instanceof NativeAdViewHolder);
        assertNotNull(((NativeAdViewHolder) row(4)).adContainer);
    }
    /** A reply row whose first item is a picture shows it with its counter; a video first adds the play icon.
     *  The next-media mark shows only beside a counter, and the re-tell button keeps its icon. */
    @Test
    public void aReplyRowShowsItsFirstPictureAndCounterAndAVideoItsPlayIcon() throws Exception {
        start("none");
        // Changing r1's media in the store rebinds row 0. With a picture first and two items, the
        // counter reads 1/2 and the next mark shows, while the play icon stays hidden.
        FirebaseFirestore.getInstance().collection("TellBharat").document("r1").update(Map.<String, Object>of("tell_media_list", List.of("a.jpg", "b.mp4")));
        StandIns.idle();
        TellDobaraItemBinding r1 = ((DobaraTellViewHolder) row(0)).viewBinding;
        assertTrue(r1.mediaImage.isShown() && r1.mediaCountText.isShown());
        assertEquals("1/2", r1.mediaCountText.getText().toString());
        assertTrue(r1.mediaNextIcon.isShown());
        assertFalse(r1.videoPlayIcon.isShown());

        // With a video first, the preview image still shows, now with the play icon.
        FirebaseFirestore.getInstance().collection("TellBharat").document("r1").update(Map.<String, Object>of("tell_media_list", List.of("b.mp4", "a.jpg")));
        StandIns.idle();
        r1 = ((DobaraTellViewHolder) row(0)).viewBinding;
        assertTrue(r1.mediaImage.isShown() && r1.videoPlayIcon.isShown());

        // With a single item the next mark hides, while the re-tell button's first child stays
        // shown.
        FirebaseFirestore.getInstance().collection("TellBharat").document("r1").update(Map.<String, Object>of("tell_media_list", List.of("a.jpg")));
        StandIns.idle();
        r1 = ((DobaraTellViewHolder) row(0)).viewBinding;
        assertTrue(r1.retellButton.getChildAt(0).isShown());
        assertFalse(r1.mediaNextIcon.isShown());
    }
}
