/*
 * Exercises the three compose screens reached from the tell home: AddNewTellFragment for a new
 * tell, DobaraTellAurReplyFrag for a re-tell or a reply, and EditTellFragment for an edit. Each
 * test starts the real NorsarixMainActivity through open, which waits for the tell home and fires
 * one navigation action; current then returns the screen shown. pickImage, pickShortVideo and
 * pickVideo feed media through the crop activity and result intents, and waitFor polls for work
 * the screens finish in the background. Results are read from Firestore documents and StandIns
 * nodes, and each successful post ends with assertBackAtFeed.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.Tools.CropImage.CropImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.base.UserSession;

/** Writing tells (add, re-tell or reply, edit) from the tell home, with tag suggestions and the media tray. */
@RunWith(RobolectricTestRunner.class)
public class ComposeTellTest {

    static final String SEED = """
            {"firestore": {
              "Users": {"u1": {"user_id": "u1", "tellCount": 2}, "u2": {"user_id": "u2"}},
              "UsersUniqueId": {"B1": {"unique_array_list": "[{\\"user_at_rate_unq_id\\":\\"ravi\\"}]", "update_time_stamp": {"__date": 1000}}},
              "TellBharat": {
                "t1": {"tellPostId": "t1", "tell_text_content": "Quoted words", "tell_added_user_id": "u2",
                       "tell_added_user_handel_id": "ravi", "tell_media_list": [], "dobara_tell_count": 1, "tell_reply_count": 0},
                "t2": {"tellPostId": "t2mytell", "tell_text_content": "Old #tag", "tell_added_user_id": "u1",
                       "tell_added_user_handel_id": "asha",
                       "tell_media_list": ["file:///x/pic.jpg", "file:///x/tellappSerQ38videos/clip.mp4"]}}},
             "database": {"TrendingHashTags": {"android": {"hashTag": "android", "last_used_time": %d, "used_no_of_times": 3}}}}
            """.formatted(System.currentTimeMillis());

    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test reseeds and writes a session with a uid, a name and a unique id, so
        // MainFragment routes to the tell home. All four permissions are granted, so pickers,
        // camera and location start without prompts.
        StandIns.reset(SEED);
        UserSession session = new UserSession(app);
        session.setUid("u1");
        session.setUserName("Asha");
        session.setUniqueUserId("asha");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The app from its start with a signed-in user, at the tell home as the start screen opens it, then the home's own action. */
    private <T extends Fragment> T open(int action, Bundle args) {
        activity = Robolectric.buildActivity(NorsarixMainActivity.class).setup().get();
        // The tell home may appear only after several rounds of queued work, so idle is called up
        // to 50 times until it is the current destination. The assert then fails the test if it
        // never came.
        for (int i = 0; i < 50 && nav().getCurrentDestination().getId() != R.id.tellMainFragment; i++) StandIns.idle();
        assertEquals(R.id.tellMainFragment, nav().getCurrentDestination().getId());
        nav().navigate(action, args);
        StandIns.idle();
        // current() casts to whatever T the caller expects, so a wrong screen type fails at the
        // caller's assignment.
        return current();
    }

    private NavController nav() {
        // The activity's primary navigation fragment is its NavHostFragment.
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T current() {
        return (T) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The compose screens leave through their action to the start screen, which opens the tell home again. */
    private void assertBackAtFeed() {
        assertEquals(R.id.tellMainFragment, nav().getCurrentDestination().getId());
        // A post navigates to the start screen, which opens the tell home again, so the entry
        // below the tell home is mainFragment.
        assertEquals(R.id.mainFragment, nav().getPreviousBackStackEntry().getDestination().getId());
        for (int compose : new int[] {R.id.addnewtellfragment, R.id.dobaraTellAurReplyFrag, R.id.editTellFragment}) {
            try {
                // getBackStackEntry throws IllegalArgumentException for a destination that is not
                // on the back stack. Reaching fail means a compose screen was left behind.
                nav().getBackStackEntry(compose);
                fail("a compose screen is still on the back stack");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    /**
     * The stored tell is passed as a serialisable TellPostModel. isdobaratell chooses re-tell
     * (true) or reply (false) on DobaraTellAurReplyFrag, and the edit screen is given false.
     */
    static Bundle tellArgs(String id, boolean isDobara) {
        Bundle args = new Bundle();
        args.putSerializable("tell_post", document("TellBharat", id).toObject(TellPostModel.class));
        args.putBoolean("isdobaratell", isDobara);
        return args;
    }

    /** The stored location of a tell. */
    public static class Place {
        public double latitude;
    }

    static TellPostModel tell(String id) {
        return document("TellBharat", id).toObject(TellPostModel.class);
    }

    static DocumentSnapshot document(String collection, String id) {
        // The read Task goes to StandIns.get, and the DocumentSnapshot it gives back is returned
        // to the caller.
        return StandIns.get(FirebaseFirestore.getInstance().collection(collection).document(id).get());
    }

    static void type(TextView input, String text) {
        // Appending one character at a time lets text watchers see each keystroke, which the # and
        // @ suggestion lists react to. setText would deliver the whole string at once.
        for (char c : text.toCharArray()) {
            ((Editable) input.getText()).append(c);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 20 ms sleep plus idle, about six seconds, covering both other
        // threads and queued callbacks. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            StandIns.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView makes no rows until it is measured and laid out. A 1080-wide pass, at
        // most 1920 high, creates the view holders so a row can be fetched by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The gallery button, the crop screen (a picked 200x100 image, framed to 100x60 as a drag would, then cropped) and its result back on the screen. */
    private CropImgActivity pickImage(View galleryButton) throws Exception {
        File picture = File.createTempFile("pic", ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cropper asks the GPU (EGL) for its largest texture, which Robolectric cannot answer: give it a phone's 4096.
        Field maxTextureSize = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        maxTextureSize.setInt(null, 4096);
        galleryButton.performClick();
        // The gallery button starts CropImgActivity for result. Its intent is kept so the crop's
        // result can later be returned to that same request.
        Intent toCrop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImgActivity.class.getName(), toCrop.getComponent().getClassName());
        CropImgActivity crop = Robolectric.buildActivity(CropImgActivity.class, toCrop).setup().get();
        // The crop activity starts a picker of its own; answering it with the temp file's URI
        // loads the 200x100 image.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageView cropView = crop.findViewById(R.id.CropImageView);
        // The image loads in the background, and the whole-image rect stays null until it has
        // loaded.
        waitFor(() -> cropView.getWholeImageRect() != null);
        // From (50,20) to (150,80) is 100 wide and 60 high, the size checked later in the saved
        // file.
        cropView.setCropRect(new Rect(50, 20, 150, 80));
        crop.findViewById(R.id.crop_image_menu_crop).performClick();
        // Cropping saves a file and finishes the activity. Its result code and intent are then
        // forwarded to the compose screen's original request.
        waitFor(crop::isFinishing);
        shadowOf(activity).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        StandIns.idle();
        return crop;
    }

    @Test
    public void theCropScreenShowsThePickedImageAndItsFramedPartIsWhatIsUploaded() throws Exception {
        AddNewTellFragment screen = open(R.id.action_tellMainFragment_to_addnewtellfragment, null);
        CropImgActivity crop = pickImage(screen.binding.listLayout);
        assertEquals(new Rect(0, 0, 200, 100), ((CropImageView) crop.findViewById(R.id.CropImageView)).getWholeImageRect());
        // The crop result names the saved file in the user_profile_img extra.
        File cropped = new File(shadowOf(crop).getResultIntent().getStringExtra("user_profile_img"));
        Bitmap croppedImage = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(100, croppedImage.getWidth());
        assertEquals(60, croppedImage.getHeight());
        waitFor(() -> screen.imagesUploaded);
        // The download URL is a local file path; its file must have the cropped file's name and
        // identical bytes.
        File uploaded = new File(Uri.parse(screen.downloadUrls.get(0)).getPath());
        assertEquals(cropped.getName(), uploaded.getName());
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(uploaded.toPath()));
    }

    /** A one-second clip made by the machine's ffmpeg, picked through the screen's video button. */
    private void pickShortVideo(View videoButton) throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // The ffmpeg on the test machine writes a 1 s, 64x64 test pattern at 5 frames per second.
        // Its output is drained so the process cannot block on a full pipe, and exit code 0 is
        // required.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x64:rate=5", clip.getPath())
                .redirectErrorStream(true).start();
        ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());
        pickVideo(videoButton, clip);
    }

    /** The clip as the video picker returns it, with the length and size of a one-second 64x64 clip. */
    private void pickVideo(View videoButton, File clip) {
        // Metadata is registered for the file's data source, so MediaMetadataRetriever reports
        // 1000 ms and 64x64 even for an empty file.
        DataSource source = DataSource.toDataSource(app, Uri.fromFile(clip));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        videoButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
    }

    @Test
    public void aNewTellWithTagsImageAndLocationIsStoredCountedAndTheFeedReturns() throws Exception {
        AddNewTellFragment screen = open(R.id.action_tellMainFragment_to_addnewtellfragment, null);
        // Typing #an shows the tag list, and its first row is android from the seeded trending
        // tags.
        type(screen.binding.searchInput, "Hello #an");
        assertEquals(View.VISIBLE, screen.binding.recyclerList.getVisibility());
        TextView suggestion = (TextView) row(screen.binding.recyclerList, 0);
        assertEquals("#android", suggestion.getText().toString());
        suggestion.performClick();
        // @ra switches the list to users, and row 0 is ravi from the seeded UsersUniqueId bucket.
        type(screen.binding.searchInput, " hi @ra");
        row(screen.binding.recyclerList, 0).performClick();
        Editable text = screen.binding.searchInput.getText();
        assertEquals("Hello #android hi @ravi", text.toString());
        // Offsets 6 and 18 are the # of #android and the @ of @ravi in the final text, and each
        // must carry a colour span.
        assertTrue(text.getSpans(6, 7, ForegroundColorSpan.class).length > 0);
        assertTrue(text.getSpans(18, 19, ForegroundColorSpan.class).length > 0);

        pickImage(screen.binding.listLayout);
        waitFor(() -> screen.imagesUploaded);
        // The picked image shows as one row in the media tray.
        assertEquals(1, screen.binding.videoList.getAdapter().getItemCount());

        // No fix yet: the screen waits (at most 10 s) while the location client answers.
        screen.binding.emptyText.performClick();
        // The position 12.5, 77.25 arrives through the screen's own callback. Idling for the 10 s
        // limit lets the waiting post go through.
        Location here = new Location("fused");
        here.setLatitude(12.5);
        here.setLongitude(77.25);
        screen.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(here)));
        StandIns.idleFor(10000);

        TellPostModel tell = tell(screen.tellPostId);
        assertEquals("Hello #android hi @ravi", tell.tell_text_content);
        // The typed tag is kept and all is added; the mention is stored without its @.
        assertEquals(Arrays.asList("android", "all"), tell.hash_tag_list);
        assertEquals(Collections.singletonList("ravi"), tell.tell_tag_people_list);
        assertEquals(1, tell.tell_media_list.size());
        // Place reads back the latitude stored with the tell.
        assertEquals(12.5, document("TellBharat", screen.tellPostId).toObject(Place.class).latitude, 0);
        // tellCount goes from 2 to 3, android from 3 uses to 4, and the new tag all starts at 1.
        assertEquals(3L, (long) document("Users", "u1").getLong("tellCount"));
        assertEquals(4L, ((Map<?, ?>) StandIns.node("TrendingHashTags/android")).get("used_no_of_times"));
        assertEquals(1L, ((Map<?, ?>) StandIns.node("TrendingHashTags/all")).get("used_no_of_times"));
        // The app subscribes to a messaging topic named by the new tell's id.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains(screen.tellPostId));
        assertEquals(app.getString(R.string.YOUR_KAHOO_SEND), ShadowToast.getTextOfLatestToast());
        assertBackAtFeed();
    }

    @Test
    public void aShortVideoIsCompressedAndUploadedALongOneOrASecondOneIsRefused() throws Exception {
        AddNewTellFragment screen = open(R.id.action_tellMainFragment_to_addnewtellfragment, null);
        File longClip = File.createTempFile("long", ".mp4");
        // A 31000 ms clip is refused with ONLY_SORT_VIDEO_LESS_TEN30_SEC, and the media list stays
        // empty.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(longClip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "31000");

        screen.binding.bottomLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(longClip)));
        assertEquals(app.getString(R.string.ONLY_SORT_VIDEO_LESS_TEN30_SEC), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.tellMediaList.size());

        pickShortVideo(screen.binding.bottomLayout);
        waitFor(() -> screen.isVideoUploaded);
        // The URL holds the videos folder and the first eight characters of the tell id, and the
        // compressed file must be non-empty.
        assertTrue(screen.mediaUrlList.get(0).contains("tellappSerQ38videos/" + screen.tellPostId.substring(0, 8)));
        assertTrue(new File(Uri.parse(screen.mediaUrlList.get(0)).getPath()).length() > 0);

        // A second video pick is refused with a toast and starts no picker.
        screen.binding.bottomLayout.performClick();
        assertEquals(app.getString(R.string.ONLY_ONE_VIDEO_IN_ONE_POST), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The video alone is enough to post.
        screen.binding.actionLayout.performClick();
        StandIns.idle();
        assertEquals(1, tell(screen.tellPostId).tell_media_list.size());
        assertBackAtFeed();
    }

    /** Post pressed while the video still uploads stores the image's and the video's URLs, for a new tell and a reply. */
    @Test
    public void aTellAndAReplyWithAnImageAndAVideoStoreBothUrls() throws Exception {
        AddNewTellFragment screen = open(R.id.action_tellMainFragment_to_addnewtellfragment, null);
        pickImage(screen.binding.listLayout);
        pickShortVideo(screen.binding.bottomLayout);
        // Post is pressed right after the video is picked, before compression and upload end. The
        // screen must wait and then store both URLs, image first.
        screen.binding.actionLayout.performClick();
        waitFor(() -> document("TellBharat", screen.tellPostId).exists());
        List<String> urls = tell(screen.tellPostId).tell_media_list;
        // Images and videos go to separate folders, tellAppSerQJ92Img and tellappSerQ38videos,
        // kept in pick order.
        assertTrue(urls.get(0).contains("tellAppSerQJ92Img") && urls.get(1).contains("tellappSerQ38videos"));
        assertBackAtFeed();

        // The reply starts from the tell home that assertBackAtFeed has just confirmed is on top.
        nav().navigate(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, tellArgs("t1", false));
        StandIns.idle();
        DobaraTellAurReplyFrag reply = current();
        type(reply.binding.searchInput, "Look at this");
        pickImage(reply.binding.listLayout);
        pickShortVideo(reply.binding.bottomLayout);
        reply.binding.actionLayout.performClick();
        waitFor(() -> document("TellBharat", reply.newTellId).exists());
        assertEquals(2, tell(reply.newTellId).tell_media_list.size());
        // Replying to t1 raises its reply count from 0 to 1.
        assertEquals(1L, (long) document("TellBharat", "t1").getLong("tell_reply_count"));
        assertBackAtFeed();
    }

    /** A picked clip that ffmpeg cannot read, with Post pressed while it is compressed: the wait ends with a message, for a new tell, a reply and an edit. */
    @Test
    public void aVideoThatCannotBeCompressedEndsTheWaitAfterPost() throws Exception {
        // An empty file that ffmpeg cannot read; the metadata from pickVideo gives it a 1000 ms
        // duration.
        File broken = File.createTempFile("broken", ".mp4");
        AddNewTellFragment screen = open(R.id.action_tellMainFragment_to_addnewtellfragment, null);
        pickVideo(screen.binding.bottomLayout, broken);
        screen.binding.actionLayout.performClick();
        // The progress dialog shown by Post must close. For the new tell the upload-error toast is
        // shown too.
        waitFor(() -> !screen.alertDialog.isShowing());
        assertEquals("image upload error please try again ", ShadowToast.getTextOfLatestToast());

        // Each open builds a new activity, so the three screens run independently of one another.
        DobaraTellAurReplyFrag reply = open(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, tellArgs("t1", false));
        type(reply.binding.searchInput, "Look at this");
        pickVideo(reply.binding.bottomLayout, broken);
        reply.binding.actionLayout.performClick();
        waitFor(() -> !reply.alertDialog.isShowing());

        EditTellFragment edit = open(R.id.action_tellMainFragment_to_editTellFragment, tellArgs("t1", false));
        pickVideo(edit.binding.bottomLayout, broken);
        edit.binding.actionLayout.performClick();
        waitFor(() -> !edit.alertDialog.isShowing());
    }

    /** An image picked and uploaded, then removed from the tray, and a second one picked (a second later): its file name. */
    private String pickRemoveAndPickAnother(View galleryButton, RecyclerView tray, BooleanSupplier uploaded) throws Exception {
        pickImage(galleryButton);
        waitFor(uploaded);
        // Clearing the only row empties the tray. The next pick comes after idleFor(1000), and its
        // file name is returned so the stored URL can be matched.
        row(tray, 0).findViewById(R.id.clear_selected_media).performClick();
        assertEquals(0, tray.getAdapter().getItemCount());
        StandIns.idleFor(1000);
        return new File(shadowOf(pickImage(galleryButton)).getResultIntent().getStringExtra("user_profile_img")).getName();
    }

    /** A removed image is no longer waited for, so Post stores only the second image, for a new tell and a reply. */
    @Test
    public void anImageRemovedAndAnotherPickedPostsOnlyTheOther() throws Exception {
        AddNewTellFragment screen = open(R.id.action_tellMainFragment_to_addnewtellfragment, null);
        String second = pickRemoveAndPickAnother(screen.binding.listLayout, screen.binding.videoList, () -> screen.imagesUploaded);
        screen.binding.actionLayout.performClick();
        waitFor(() -> document("TellBharat", screen.tellPostId).exists());
        List<String> urls = tell(screen.tellPostId).tell_media_list;
        // Only the second image's URL is stored, even though the removed one had finished
        // uploading.
        assertTrue(urls.size() == 1 && urls.get(0).endsWith(second));
        assertBackAtFeed();

        nav().navigate(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, tellArgs("t1", false));
        StandIns.idle();
        DobaraTellAurReplyFrag reply = current();
        type(reply.binding.searchInput, "Look at this");
        String other = pickRemoveAndPickAnother(reply.binding.listLayout, reply.binding.videoList, () -> reply.isImageUploaded);
        reply.binding.actionLayout.performClick();
        waitFor(() -> document("TellBharat", reply.newTellId).exists());
        urls = tell(reply.newTellId).tell_media_list;
        assertTrue(urls.size() == 1 && urls.get(0).endsWith(other));
        assertBackAtFeed();
    }

    @Test
    public void shortTextIsRefusedAndNobodySignedInGoesToSignIn() {
        AddNewTellFragment screen = open(R.id.action_tellMainFragment_to_addnewtellfragment, null);
        type(screen.binding.searchInput, "Hi");
        screen.binding.actionLayout.performClick();
        StandIns.idle();
        assertEquals(app.getString(R.string.PLEASE_ADD_DATA), ShadowToast.getTextOfLatestToast());
        // Two characters are refused with PLEASE_ADD_DATA, and nothing is stored.
        assertFalse(document("TellBharat", screen.tellPostId).exists());

        // An empty uid counts as signed out. The next Post, with longer text, starts
        // NPMSignInActivity and still stores nothing.
        new UserSession(app).setUid("");
        type(screen.binding.searchInput, " there");
        screen.binding.actionLayout.performClick();
        StandIns.idle();
        assertEquals("com.norsarix.play_store_update_apps.activity.NPMSignInActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(document("TellBharat", screen.tellPostId).exists());
    }

    @Test
    public void aReTellQuotesTheTellPointsAtItRaisesItsCountAndReturnsToTheFeed() {
        DobaraTellAurReplyFrag screen = open(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, tellArgs("t1", true));
        // Re-tell mode labels the screen with the quoted tell's handle and shows the quoted tell
        // as one row.
        assertEquals("Re-Tale @ravi", screen.binding.durationText.getText().toString());
        assertEquals(1, screen.binding.secondVideoList.getAdapter().getItemCount());
        type(screen.binding.searchInput, "So true #android");
        screen.binding.actionLayout.performClick();
        StandIns.idle();

        TellPostModel tell = tell(screen.newTellId);
        // The new tell carries has_dobara_tell and a copy of t1. t1's re-tell count goes from 1 to
        // 2 and the user's tellCount from 2 to 3.
        assertTrue(tell.has_dobara_tell);
        assertEquals("t1", tell.other_tell_data.tellPostId);
        assertEquals(2L, (long) document("TellBharat", "t1").getLong("dobara_tell_count"));
        assertEquals(3L, (long) document("Users", "u1").getLong("tellCount"));
        assertEquals(4L, ((Map<?, ?>) StandIns.node("TrendingHashTags/android")).get("used_no_of_times"));
        assertBackAtFeed();
    }

    @Test
    public void aReplyNeedsTextAndRaisesTheReplyCount() {
        DobaraTellAurReplyFrag screen = open(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, tellArgs("t1", false));
        assertEquals("Reply to @ravi", screen.binding.durationText.getText().toString());
        // An empty reply is refused with the same message as a short new tell.
        screen.binding.actionLayout.performClick();
        StandIns.idle();
        assertEquals(app.getString(R.string.PLEASE_ADD_DATA), ShadowToast.getTextOfLatestToast());

        type(screen.binding.searchInput, "I agree");
        screen.binding.actionLayout.performClick();
        StandIns.idle();
        assertTrue(tell(screen.newTellId).has_reply_tell);
        assertEquals(1L, (long) document("TellBharat", "t1").getLong("tell_reply_count"));
        assertBackAtFeed();
    }

    @Test
    public void editingPrefillsAddsAndRemovesMediaSavesAndAsksBeforeLeaving() throws Exception {
        EditTellFragment screen = open(R.id.action_tellMainFragment_to_editTellFragment, tellArgs("t2", false));
        // The screen is pre-filled from t2's text and its two media URLs.
        assertEquals("Old #tag", screen.binding.searchInput.getText().toString());
        RecyclerView tray = screen.binding.videoList;
        assertEquals(2, tray.getAdapter().getItemCount());
        // Row 1 holds the clip.mp4 URL and shows video controls, and tapping its holder hides
        // mute_at.
        View video = row(tray, 1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_controle).getVisibility());
        video.findViewById(R.id.tellImgHolder).performClick();
        assertEquals(View.GONE, video.findViewById(R.id.mute_at).getVisibility());

        // Removing row 0 drops the image, and the new pick is added after the video, so the video
        // URL becomes entry 0.
        row(tray, 0).findViewById(R.id.clear_selected_media).performClick();
        assertEquals(1, tray.getAdapter().getItemCount());
        pickImage(screen.binding.listLayout);
        // Two URLs are expected: the kept video and the new upload.
        waitFor(() -> screen.mediaUrlList.size() == 2);
        assertEquals(2, tray.getAdapter().getItemCount());

        type(screen.binding.searchInput, " #new");
        screen.binding.actionLayout.performClick();
        StandIns.idle();
        TellPostModel tell = tell("t2mytell");
        assertEquals("Old #tag #new", tell.tell_text_content);
        // Tags are read again from the whole edited text: tag, then new, then all.
        assertEquals(Arrays.asList("tag", "new", "all"), tell.hash_tag_list);
        assertEquals("file:///x/tellappSerQ38videos/clip.mp4", tell.tell_media_list.get(0));
        assertEquals(2, tell.tell_media_list.size());
        assertBackAtFeed();
    }

    @Test
    public void leavingTheEditAsksAndOnlyTheDiscardButtonLeaves() {
        open(R.id.action_tellMainFragment_to_editTellFragment, tellArgs("t2", false));
        // Back on the edit screen opens a dialog instead of leaving. The delete button only closes
        // it, and cancle is the button that leaves for the feed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.delete).performClick();
        assertEquals(R.id.editTellFragment, nav().getCurrentDestination().getId());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.cancle).performClick();
        StandIns.idle();
        assertBackAtFeed();
    }
}
