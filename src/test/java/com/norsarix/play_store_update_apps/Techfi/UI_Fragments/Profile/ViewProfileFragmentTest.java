package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.UserSession;
import app.base.ViewIds;

import com.google.firebase.auth.FirebaseAuth;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfileTest;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 9: a profile, following and unfollowing its user, editing one's own, logging out. */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileFragmentTest {

    @Before
    public void setUp() throws Exception {
        StandIns.reset("""
                {"firestore": {"Users": {
                  "u1": {"user_id": "u1", "user_name": "Asha", "user_tell_handel": "@asha", "followingList": [], "followingCount": 0},
                  "u2": {"user_id": "u2", "user_name": "Ravi", "user_tell_handel": "@ravi", "followersList": [], "followersCount": 0}}}}
                """);
        new UserSession(RuntimeEnvironment.getApplication()).setUid("u1");
    }

    private static UserModel user(String id) {
        return SetupInitialProfileTest.document("Users", id).toObject(UserModel.class);
    }

    @Test
    public void anotherUserIsFollowedAndUnfollowedOnBothDocuments() {
        Bundle args = new Bundle();
        args.putBoolean("is_other_profile", true);
        args.putString("other_profile_id", "u2");
        ViewProfileFragment fragment = new ViewProfileFragment();
        new PlainNavHost(R.id.viewProfileFragment, fragment, args);
        TextView follow = fragment.binding.followButton;
        assertEquals("Ravi", fragment.binding.userName.getText().toString());
        assertEquals("| Follow", follow.getText().toString());
        assertEquals(View.GONE, fragment.binding.editProfile.getVisibility());

        follow.performClick();
        StandIns.idle();
        assertEquals("| Unfollow", follow.getText().toString());
        assertEquals("You started following", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user("u2").followersCount);
        assertTrue(user("u2").followersList.contains("u1"));
        assertEquals(1, user("u1").followingCount);
        assertTrue(user("u1").followingList.contains("u2"));
        assertTrue(SetupInitialProfileTest.document("Users/u1/Following", "u2").exists());

        follow.performClick();
        StandIns.idle();
        assertEquals("| Follow", follow.getText().toString());
        assertEquals(0, user("u2").followersCount);
        assertFalse(user("u2").followersList.contains("u1"));
        assertEquals(0, user("u1").followingCount);
        assertFalse(user("u1").followingList.contains("u2"));
        assertFalse(SetupInitialProfileTest.document("Users/u1/Following", "u2").exists());
    }

    @Test
    public void theOwnProfileTabOpensTheEditorAndLogsOut() {
        System.setProperty("firebase.auth.accounts", "asha@example.com:secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("asha@example.com", "secret1");
        ViewProfileFragment fragment = new ViewProfileFragment();
        PlainNavHost host = new PlainNavHost(R.id.tellMainFragment, fragment, null);
        assertEquals("@asha", fragment.binding.userTellHandel.getText().toString());
        assertEquals(View.GONE, fragment.binding.followButton.getVisibility());

        fragment.binding.editProfile.performClick();
        assertEquals(R.id.editUserProfileFragment, host.destination());

        fragment.binding.logout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.yes).performClick();
        StandIns.idle();
        assertNull(FirebaseAuth.getInstance().getUid());
        assertEquals("", new UserSession(host.activity).getUserId());
        assertEquals(NPMSignInActivity.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.activity.isFinishing());
    }
}
