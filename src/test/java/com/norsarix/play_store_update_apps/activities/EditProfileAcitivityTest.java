/*
 * Checks that the profile editor fills its fields from the stored user record and writes an edit
 * back to it. Before each test, setUp seeds one Users document and puts its id into UserSession,
 * so the activity loads that record when it is built. The test idles StandIns after launch and
 * again after the save click, so the asserts that follow read settled screen and store state.
 */
package com.norsarix.play_store_update_apps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import app.base.UserSession;
import app.base.ViewIds;

import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the basic profile from Settings. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileAcitivityTest {

    /**
     * One application instance serves both UserSession and the launch intent, so they share the
     * same preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIns.reset("""
                {"firestore": {"Users": {"u1": {"user_id": "u1", "unique_user_id": "asha", "user_name": "Asha",
                  "user_phone_number": "555", "user_email": "asha@example.com", "user_dob": "07/05/1990",
                  "user_about": "Hello"}}}}
                """);
        // The uid must equal the seeded document key u1, because the profile is loaded from that
        // document and the saved document is read back under the same id.
        new UserSession(app).setUid("u1");
    }

    @Test
    public void theStoredProfileIsShownAndAnEditIsSaved() {
        EditProfileAcitivity activity = Robolectric.buildActivity(EditProfileAcitivity.class,
                new Intent(app, EditProfileAcitivity.class)).setup().get();
        StandIns.idle();
        EditText about = activity.findViewById(ViewIds.edtAboutMe);
        assertEquals("Hello", about.getText().toString());
        assertEquals("555", ((EditText) activity.findViewById(ViewIds.user_phone)).getText().toString());
        // Save starts disabled while the fields still hold the stored values, and typing into
        // About enables it.
        assertFalse(activity.findViewById(ViewIds.saveBtn).isEnabled());

        about.setText("Hi there");
        assertTrue(activity.findViewById(ViewIds.saveBtn).isEnabled());
        activity.findViewById(ViewIds.saveBtn).performClick();
        StandIns.idle();

        // The document helper idles before reading, so the write started by the save click is
        // visible here.
        DocumentSnapshot user = SetupInitialProfileTest.document("Users", "u1");
        assertEquals("Hi there", user.getString("user_about"));
        // Fields left untouched keep their seeded values, so a save writes back what the form
        // holds and does not blank the name or the handle.
        assertEquals("Asha", user.getString("user_name"));
        assertEquals("asha", user.getString("unique_user_id"));
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        // A successful save shows a toast and closes the editor.
        assertTrue(activity.isFinishing());
    }
}
