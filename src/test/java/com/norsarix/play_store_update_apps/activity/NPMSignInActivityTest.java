/*
 * Drives the sign-in activity through Google sign-in: a consent checkbox, the Google button, a
 * hand-built activity result, then the screen it opens and the session or user document it leaves.
 * StandIns.reset seeds the Firestore data the activity reads, with null for none. uid derives the
 * id the tests expect for an identity key, and the phone verification tests reuse it with a phone
 * key. A returning user with a stored handle goes to the main screen, and a new user is written to
 * Users and sent to profile setup.
 */
package com.norsarix.play_store_update_apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.util.Base64;
import android.widget.CheckBox;

import app.base.UserSession;
import app.base.ViewIds;
import app.base.common.text.LinkSpan;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile;
import com.norsarix.play_store_update_apps.activities.WebPageScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class NPMSignInActivityTest {

    /**
     * Rebuilt by each signIn call, so opened() reads the activity of the latest attempt.
     */
    private NPMSignInActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.reset(null);
    }

    /** The Auth stand-in's uid for an identity. */
    public static String uid(String key) throws Exception {
        // Takes the SHA-256 of the UTF-8 key and formats it as a 64-digit zero-padded hex string
        // cut to its first 28 characters, so "google:g-1" gives a 28-character id.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, digest)).substring(0, 28);
    }

    /** What Google's sign-in screen hands back: the account with an ID token (a JWT) naming it. */
    private static Intent googleAccount(String sub, String email, String name) throws Exception {
        String claims = new JSONObject().put("sub", sub).put("email", email).put("name", name).toString();
        // A three-part JWT whose middle part is the claims JSON in URL-safe Base64, with no
        // padding or line breaks, as JWT payloads are encoded; the outer parts are fixed.
        String idToken = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
        // The account is built from its JSON form, with id and tokenId carrying the same sub as
        // the token's claims.
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject().put("id", sub).put("tokenId", idToken)
                .put("email", email).put("displayName", name).put("expirationTime", "0")
                .put("obfuscatedIdentifier", sub).put("grantedScopes", new JSONArray()).toString());
        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** Ticks the consent box (or not), taps the Google button and returns Google's answer. */
    private void signIn(boolean agree, Intent answer) {
        activity = Robolectric.buildActivity(NPMSignInActivity.class).setup().get();
        ((CheckBox) activity.findViewById(ViewIds.agree_policy)).setChecked(agree);
        activity.findViewById(ViewIds.btnLoginGoogle).performClick();
        // Null when the consent box is unticked, since then no Google request starts.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request != null) {
            // 234 is the request code the activity must use for Google sign-in.
            assertEquals(234, request.requestCode);
            // The same start is also recorded as a plain started activity; consuming it here keeps
            // opened() from returning Google's intent.
            shadowOf(activity).getNextStartedActivity();
            // A null answer delivers RESULT_OK with no data.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        }
        StandIns.idle();
    }

    private String opened() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aGoogleUserWithAStoredHandleIsSignedInAndOpensTheMainScreen() throws Exception {
        String uid = uid("google:g-1");
        // Seeds a Users document under the derived uid with a stored handle, which makes this user
        // a returning one.
        StandIns.reset("{\"firestore\":{\"Users\":{\"" + uid + "\":{\"unique_user_id\":\"asha_k\","
                + "\"user_name\":\"Asha K\",\"user_email\":\"asha@example.com\",\"user_about\":\"Reader\"}}}}");

        signIn(true, googleAccount("g-1", "asha@example.com", "Asha"));

        assertEquals(NorsarixMainActivity.class.getName(), opened());
        assertTrue(activity.isFinishing());
        UserSession session = new UserSession(activity);
        assertEquals(uid, session.getUserId());
        assertEquals("Asha K", session.getUserName());
        assertEquals("asha_k", session.getUserHandleId());
        assertTrue(session.isLoggedIn() && session.isProfileComplete());
    }

    @Test
    public void withoutConsentOrAccountNothingOpensAndANewUserIsWrittenBeforeSetup() throws Exception {
        signIn(false, null);
        assertEquals("Please accept Terms of Service & Privacy Policy", ShadowToast.getTextOfLatestToast());
        assertNull(opened());

        // An empty result intent holds no account, so nothing opens.
        signIn(true, new Intent());
        assertNull(opened());

        signIn(true, googleAccount("g-2", "ravi@example.com", "Ravi"));
        assertEquals(SetupInitialProfile.class.getName(), opened());
        DocumentSnapshot user = StandIns.get(
                FirebaseFirestore.getInstance().collection("Users").document(uid("google:g-2")).get());
        assertEquals("Ravi", user.getString("user_name"));
        assertEquals("ravi@example.com", user.getString("user_email"));
        assertEquals("", user.getString("user_phone_number"));
    }

    @Test
    public void thePolicyLinksOpenThePolicyPage() {
        activity = Robolectric.buildActivity(NPMSignInActivity.class).setup().get();
        CheckBox agree = activity.findViewById(ViewIds.agree_policy);
        Spanned text = (Spanned) agree.getText();
        int terms = text.toString().indexOf("Terms of Service");
        // Clicks the first LinkSpan covering the first character of the phrase directly, as a tap
        // on that text would.
        text.getSpans(terms, terms + 1, LinkSpan.class)[0].onClick(agree);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageScreen.class.getName(), page.getComponent().getClassName());
        assertEquals("Terms of Service", page.getStringExtra("title"));

        activity.findViewById(ViewIds.privacy).performClick();
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://policy.example/home", page.getStringExtra("url"));
        assertEquals("Privacy Policy", page.getStringExtra("title"));
    }
}
