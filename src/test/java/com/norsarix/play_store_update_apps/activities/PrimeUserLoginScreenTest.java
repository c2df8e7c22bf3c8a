/*
 * Tests the email and password sign-in for prime users, covering the path that completes a session
 * and the path that leads to profile setup. setUp clears the seeded data and sets the accounts
 * that sign-in accepts. Each signIn call builds a fresh screen, fills both fields and clicks the
 * button. opened then reports the activity started by that one attempt, or null if none was
 * started.
 */
package com.norsarix.play_store_update_apps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.base.UserSession;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrimeUserLoginScreenTest {

    private PrimeUserLoginScreen screen;

    @Before
    public void setUp() throws Exception {
        StandIns.reset(null);
        // Two email:password accounts are listed. Only the second has no Users document unless a
        // test seeds one.
        System.setProperty("firebase.auth.accounts", "prime@example.com:secret1,new@example.com:secret2");
    }

    private void signIn(String email, String password) {
        // A new screen for each attempt keeps one attempt's started intent or finishing state from
        // showing up in the next.
        screen = Robolectric.buildActivity(PrimeUserLoginScreen.class).setup().get();
        screen.emailInput.setText(email);
        screen.passwordInput.setText(password);
        screen.signInButton.performClick();
        StandIns.idle();
    }

    private String opened() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Null means the attempt started no activity.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aPrimeUserWithAStoredHandleIsSignedInToTheMainScreen() throws Exception {
        // Reseeds over setUp. The document key is the uid NPMSignInActivityTest.uid derives from
        // the provider and email, which matches the id that sign-in uses for this account.
        StandIns.reset("{\"firestore\":{\"Users\":{\"" + NPMSignInActivityTest.uid("password:prime@example.com")
                + "\":{\"unique_user_id\":\"prime_one\",\"user_name\":\"Prime One\",\"user_email\":\"prime@example.com\"}}}}");
        signIn("prime@example.com", "secret1");
        assertEquals(NorsarixMainActivity.class.getName(), opened());
        // Because a stored handle exists, the profile is treated as complete: the main screen
        // opens, the login screen finishes, and the handle and name are copied into the session.
        assertTrue(screen.isFinishing());
        UserSession session = new UserSession(screen);
        assertEquals("prime_one", session.getUserHandleId());
        assertEquals("Prime One", session.getUserName());
        assertTrue(session.isLoggedIn() && session.isProfileComplete());
    }

    @Test
    public void shortOrWrongCredentialsAreRefusedAndANewAccountIsWrittenBeforeSetup() throws Exception {
        // The first two attempts are refused with the validation toast. The third has a
        // well-formed but wrong password, so it reaches authentication and fails there with a
        // different message.
        signIn("a@b.co", "secret1");
        assertEquals("Please enter valid credientials", ShadowToast.getTextOfLatestToast());
        signIn("prime@example.com", "sec1");
        assertEquals("Please enter valid credientials", ShadowToast.getTextOfLatestToast());
        signIn("prime@example.com", "secret9");
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        // Only the last attempt's screen is checked, and none of the three opened anything.
        assertNull(opened());

        signIn("new@example.com", "secret2");
        // An account without a stored profile goes to setup, and the login screen is not finished.
        assertEquals(SetupInitialProfile.class.getName(), opened());
        assertFalse(screen.isFinishing());
        // The user document is written before setup opens, with a default name and the sign-in
        // email.
        DocumentSnapshot user = StandIns.get(FirebaseFirestore.getInstance().collection("Users")
                .document(NPMSignInActivityTest.uid("password:new@example.com")).get());
        assertEquals("Prime", user.getString("user_name"));
        assertEquals("new@example.com", user.getString("user_email"));
    }
}
