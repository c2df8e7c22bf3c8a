/*
 * Opens ViewProfileFragment from the running main activity and checks what it writes to Firestore.
 * Another user's profile is reached through the tell home's navigation action, and the signed-in
 * user's own profile through the bottom profile button. setUp seeds u1 as the session user and u2
 * as the other user. shown returns the nav host's primary child fragment, and user reads a Users
 * document as a UserModel. Following and unfollowing must change counts, lists and a Following
 * subcollection on both users. Edits go through EditUserProfileFragment, which must keep or
 * replace the stored picture paths. Logging out must clear Firebase auth and the session and start
 * NPMSignInActivity.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.base.UserSession;
import app.base.ViewIds;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfileTest;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/** A profile opened from the main screen: following and unfollowing, editing one's own, logging out. */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileFragmentTest {

    /**
     * Kept so a test can recreate the activity the way the system rebuilds it on a configuration
     * change.
     */
    private ActivityController<NorsarixMainActivity> controller;
    private NorsarixMainActivity activity;
    private NavController navController;

    @Before
    public void setUp() throws Exception {
        // u1 follows no one and has stored photo and cover paths, and u2 has no followers. Counts
        // and lists start empty, so one follow shows as exactly one.
        StandIns.reset("""
                {"firestore": {"Users": {
                  "u1": {"user_id": "u1", "user_name": "Asha", "user_tell_handel": "@asha", "unique_user_id": "asha", "followingList": [], "followingCount": 0,
                         "user_profile_pic_path": "old_photo.jpg", "user_cover_pic_path": "old_cover.jpg"},
                  "u2": {"user_id": "u2", "user_name": "Ravi", "user_tell_handel": "@ravi", "followersList": [], "followersCount": 0}}}}
                """);
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        // A uid and a unique id are both set, so MainFragment routes to the tell home, which the
        // navigation actions here start from.
        session.setUid("u1");
        session.setUniqueId("asha");
        controller = Robolectric.buildActivity(NorsarixMainActivity.class).setup();
        activity = controller.get();
        StandIns.idle();
        navController = Navigation.findNavController(activity, R.id.nav_host_fragment_container);
    }

    /**
     * The fragment on top of the nav host; after navigate and idle it is the destination just
     * opened.
     */
    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Reads the stored document on every call, so counts are checked after each write rather than
     * from an earlier copy.
     */
    private static UserModel user(String id) {
        return SetupInitialProfileTest.document("Users", id).toObject(UserModel.class);
    }

    @Test
    public void anotherUserIsFollowedAndUnfollowedOnBothDocuments() {
        Bundle args = new Bundle();
        args.putBoolean("is_other_profile", true);
        args.putString("other_profile_id", "u2");
        // The arguments mark the profile as another user's and name u2, which is why follow is
        // shown and edit is hidden.
        navController.navigate(R.id.action_tellMainFragment_to_viewProfileFragment, args);
        StandIns.idle();
        ViewProfileFragment fragment = (ViewProfileFragment) shown();
        TextView follow = fragment.binding.followButton;
        assertEquals("Ravi", fragment.binding.userName.getText().toString());
        // The label starts with a pipe and a space, and the assertions match it exactly.
        assertEquals("| Follow", follow.getText().toString());
        assertEquals(View.GONE, fragment.binding.editProfile.getVisibility());

        // The first click follows. u2's followersList and u1's followingList each gain the other's
        // id, both counts go from 0 to 1, and a Users/u1/Following/u2 document appears.
        follow.performClick();
        StandIns.idle();
        assertEquals("| Unfollow", follow.getText().toString());
        assertEquals("You started following", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user("u2").followersCount);
        assertTrue(user("u2").followersList.contains("u1"));
        assertEquals(1, user("u1").followingCount);
        assertTrue(user("u1").followingList.contains("u2"));
        assertTrue(SetupInitialProfileTest.document("Users/u1/Following", "u2").exists());

        // The second click undoes every part: the counts go back to 0, the ids are removed and the
        // Following document is deleted.
        follow.performClick();
        StandIns.idle();
        assertEquals("| Follow", follow.getText().toString());
        assertEquals(0, user("u2").followersCount);
        assertFalse(user("u2").followersList.contains("u1"));
        assertEquals(0, user("u1").followingCount);
        assertFalse(user("u1").followingList.contains("u2"));
        assertFalse(SetupInitialProfileTest.document("Users/u1/Following", "u2").exists());
    }

    /** The system rebuilds the screen, as on a rotation, with its list tabs. */
    @Test
    public void anotherUsersProfileIsShownAgainWhenTheScreenIsRebuilt() {
        Bundle args = new Bundle();
        args.putBoolean("is_other_profile", true);
        args.putString("other_profile_id", "u2");
        navController.navigate(R.id.action_tellMainFragment_to_viewProfileFragment, args);
        StandIns.idle();
        // recreate() destroys and rebuilds the activity, and the rebuilt fragment must still show
        // u2's name.
        activity = controller.recreate().get();
        StandIns.idle();
        assertEquals("Ravi", ((ViewProfileFragment) shown()).binding.userName.getText().toString());
    }

    /** The signed-in user's Profile tab; the session holds no picture, as after a new sign-in. */
    private ViewProfileFragment ownProfile() {
        // The account named in this property is the one the next line signs in with, which gives
        // FirebaseAuth a uid that logout later clears.
        System.setProperty("firebase.auth.accounts", "asha@example.com:secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("asha@example.com", "secret1");
        // The bottom profile button shows the profile as a child fragment tagged profile, not as a
        // nav destination, so it is looked up in the shown fragment's child manager.
        activity.findViewById(ViewIds.profile_btn).performClick();
        StandIns.idle();
        return (ViewProfileFragment) shown().getChildFragmentManager().findFragmentByTag("profile");
    }

    /** A save that changes only the text keeps the stored photo and cover. */
    @Test
    public void aSaveThatChangesOnlyTheTextKeepsTheStoredPhotoAndCover() {
        // The editor opens as a nav destination on top, and only the about text changes before
        // saving.
        ownProfile().binding.editProfile.performClick();
        StandIns.idle();
        EditUserProfileFragment editor = (EditUserProfileFragment) shown();
        ((EditText) editor.findViewById(ViewIds.edtAboutMe)).setText("hello");
        editor.findViewById(ViewIds.save_btn).performClick();
        StandIns.idle();
        // The same fields are checked on both documents the save updates: Users/u1 and the handle
        // index entry for asha.
        for (DocumentSnapshot stored : new DocumentSnapshot[] {SetupInitialProfileTest.document("Users", "u1"),
                SetupInitialProfileTest.document("UsersUniqueIdHandel", "asha")}) {
            assertEquals("hello", stored.getString("user_about"));
            // No picture was picked, so the seeded paths must survive unchanged.
            assertEquals("old_photo.jpg", stored.getString("user_profile_pic_path"));
            assertEquals("old_cover.jpg", stored.getString("user_cover_pic_path"));
        }
    }

    @Test
    public void theOwnProfileTabOpensTheEditorAndLogsOut() throws Exception {
        ViewProfileFragment fragment = ownProfile();
        // On the own profile the handle is shown and the follow button is hidden.
        assertEquals("@asha", fragment.binding.userTellHandel.getText().toString());
        assertEquals(View.GONE, fragment.binding.followButton.getVisibility());

        fragment.binding.editProfile.performClick();
        StandIns.idle();
        assertEquals(R.id.editUserProfileFragment, navController.getCurrentDestination().getId());
        // A picture picked in the editor is uploaded and saved with the profile.
        EditUserProfileFragment editor = (EditUserProfileFragment) shown();
        // Storage permission is granted first, so the image button starts a picker for result
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.findViewById(ViewIds.select_user_image).performClick();
        Uri picture = Uri.parse("content://gallery.example/photo/7");
        // A 40x40 PNG is served at the content URI, so the editor reads real image bytes from the
        // picked result.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        // The result is delivered to the intent the editor started, as a gallery would return it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        editor.findViewById(ViewIds.save_btn).performClick();
        StandIns.idle();
        // The stored name begins with the uid and _profile_, which tells a new upload apart from
        // the seeded old_photo.jpg.
        String name = user("u1").user_profile_pic_path;
        assertTrue(name.startsWith("u1_profile_"));
        File uploaded = new File(activity.getFilesDir(), "storage/User_profile_images/" + name);
        // The file can be written off the main thread, so the test polls up to 50 times at 20 ms,
        // one second in all, until it is non-empty.
        for (int i = 0; i < 50 && uploaded.length() == 0; i++) {
            Thread.sleep(20);
        }
        assertTrue(uploaded.length() > 0);

        // Logout asks for confirmation, and the yes button in the latest dialog carries it out.
        fragment.binding.logout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.yes).performClick();
        StandIns.idle();
        // After logout FirebaseAuth has no uid, the session's user id reads as empty, the sign-in
        // activity has been started and the main activity is finishing.
        assertNull(FirebaseAuth.getInstance().getUid());
        assertEquals("", new UserSession(activity).getUserId());
        assertEquals(NPMSignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
