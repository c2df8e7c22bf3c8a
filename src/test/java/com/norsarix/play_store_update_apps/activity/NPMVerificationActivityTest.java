/*
 * Drives the phone verification activity, which opens with a phone number, reports the code as
 * sent, and takes six single-digit fields whose focus moves as digits are typed or cleared. The
 * system property set before each test fixes the code that verification accepts: 123456 is
 * accepted and 654321 rejected. The user id comes from NPMSignInActivityTest.uid with a "phone:"
 * key, so a seeded document there marks a returning user. Otherwise a new user holding the phone
 * number is written before profile setup.
 */
package com.norsarix.play_store_update_apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.base.UserSession;
import app.base.ViewIds;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NPMVerificationActivityTest {

    private static final String PHONE = "+15550100123";
    /**
     * The six digit fields in entry order; verify fills index i with character i of the code.
     */
    private static final int[] DIGITS = {ViewIds.edDigit1, ViewIds.edDigit2, ViewIds.edDigit3,
            ViewIds.edDigit4, ViewIds.edDigit5, ViewIds.edDigit6};

    private NPMVerificationActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIns.reset(null);
        System.setProperty("firebase.auth.smsCode", "123456");
    }

    /** Opens the screen the way its host does and waits for the code to be "sent". */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NPMVerificationActivity.class)
                .putExtra("phone_number", PHONE);
        activity = Robolectric.buildActivity(NPMVerificationActivity.class, intent).setup().get();
        // The 300 ms wait comes before the sent-code toast and text are asserted.
        StandIns.idleFor(300);
    }

    private EditText digit(int index) {
        return activity.findViewById(DIGITS[index]);
    }

    private void verify(String code) {
        for (int i = 0; i < code.length(); i++) {
            // Each field gets one character, so a code shorter than six leaves the remaining
            // fields as they were.
            digit(i).setText(code.substring(i, i + 1));
        }
        activity.findViewById(ViewIds.btnVerify).performClick();
        StandIns.idle();
    }

    private String opened() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theSentCodeSignsAReturningUserInToTheMainScreen() throws Exception {
        StandIns.reset("{\"firestore\":{\"Users\":{\"" + NPMSignInActivityTest.uid("phone:" + PHONE)
                + "\":{\"unique_user_id\":\"asha_k\",\"user_name\":\"Asha K\"}}}}");
        open();
        assertEquals("OTP sent successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) activity.findViewById(ViewIds.check_sms_text)).getText().toString().endsWith(PHONE));

        digit(0).requestFocus();
        digit(0).setText("1");
        // One digit moves focus to the next field, and with five fields still empty the verify
        // button stays disabled.
        assertTrue(digit(1).hasFocus());
        assertFalse(activity.findViewById(ViewIds.btnVerify).isEnabled());

        verify("123456");
        assertEquals(NorsarixMainActivity.class.getName(), opened());
        UserSession session = new UserSession(activity);
        assertEquals("asha_k", session.getUserHandleId());
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void aWrongCodeIsToldResendSendsAgainAndANewUserIsWrittenBeforeSetup() throws Exception {
        open();
        digit(0).setText("1");
        digit(1).setText("2");
        // Clearing the second field sends focus back to the first.
        digit(1).setText("");
        assertTrue(digit(0).hasFocus());

        // verify overwrites all six fields, so the earlier partial entry does not matter.
        verify("654321");
        assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
        assertNull(opened());

        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(ViewIds.resend_verification_code).performClick();
        StandIns.idle();
        // The resend tap adds exactly one toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("OTP sent successfully", ShadowToast.getTextOfLatestToast());

        verify("123456");
        assertEquals(SetupInitialProfile.class.getName(), opened());
        DocumentSnapshot user = StandIns.get(FirebaseFirestore.getInstance().collection("Users")
                .document(NPMSignInActivityTest.uid("phone:" + PHONE)).get());
        assertEquals(PHONE, user.getString("user_phone_number"));
    }
}
