/*
 * Tests the first-run profile setup: choosing a unique handle, saving it into three collections
 * and opening the main screen. SEED holds user u1 without a handle, and the handle ravi already
 * claimed by u2 both in UsersUniqueIdHandel and inside bucket B1's JSON list. setUp stores u1 in
 * the session before each test, so the activity loads that user. The second test checks that
 * rebuilding the activity keeps a single profile fragment that the activity still references.
 */
package com.norsarix.play_store_update_apps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.base.UserSession;
import app.base.ViewIds;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The first-run profile setup that the sign-in screens open. */
@RunWith(RobolectricTestRunner.class)
public class SetupInitialProfileTest {

    /**
     * The unique_array_list value is a JSON array stored as a string, and the doubled backslashes
     * survive the text block as the escaped quotes inside it. B1 is the only bucket, so a new
     * handle must be appended there.
     */
    static final String SEED = """
            {"firestore": {
              "Users": {"u1": {"user_id": "u1", "user_name": "Asha", "user_email": "asha@example.com"}},
              "UsersUniqueIdHandel": {"ravi": {"user_id": "u2", "unique_user_id": "ravi"}},
              "UsersUniqueId": {"B1": {"unique_array_list": "[{\\"user_at_rate_unq_id\\":\\"ravi\\",\\"user_id\\":\\"u2\\"}]",
                                      "update_time_stamp": {"__date": 1000}}}}}
            """;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIns.reset(SEED);
        new UserSession(app).setUid("u1");
    }

    public static DocumentSnapshot document(String collection, String id) {
        // Reads one document from any collection. EditProfileAcitivityTest also uses this helper.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        StandIns.idle();
        // The idle has to run first, because getResult throws on a task that has not completed.
        return task.getResult();
    }

    @Test
    public void aFreeHandleIsListedAndSavedWithTheProfileThenTheMainScreenOpens() throws Exception {
        SetupInitialProfile activity = Robolectric.buildActivity(SetupInitialProfile.class,
                new Intent(app, SetupInitialProfile.class)).setup().get();
        StandIns.idle();
        // The name field is prefilled from the stored user.
        assertEquals("Asha", ((EditText) activity.findViewById(ViewIds.edtUsername)).getText().toString());

        EditText handle = activity.findViewById(ViewIds.edtUserId);
        // The handle is typed in mixed case and is still found to be taken as ravi, so the check
        // compares the normalised form.
        handle.setText("Ravi");
        activity.findViewById(ViewIds.save_btn).performClick();
        StandIns.idle();
        assertEquals("Not Available", ((TextView) activity.findViewById(ViewIds.available_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        handle.setText("Asha K");
        // The preview updates as text is typed, without a click. In this example "Asha K" becomes
        // "@asha_k": lower case, the space turned into an underscore, and an @ in front.
        assertEquals("@asha_k", ((TextView) activity.findViewById(ViewIds.unique_user_id)).getText().toString());
        activity.findViewById(ViewIds.save_btn).performClick();
        StandIns.idle();

        DocumentSnapshot user = document("Users", "u1");
        assertEquals("asha_k", user.getString("unique_user_id"));
        assertEquals("@asha_k", user.getString("user_tell_handel"));
        // The user records the bucket that holds the new handle, and the handle document points
        // back to u1.
        assertEquals("B1", user.getString("user_unique_id_array_ref"));
        assertEquals("u1", document("UsersUniqueIdHandel", "asha_k").getString("user_id"));
        JSONArray bucket = new JSONArray(document("UsersUniqueId", "B1").getString("unique_array_list"));
        // Index 1 shows that the new entry is appended after the existing ravi entry rather than
        // replacing it. The length of 2 confirms that no duplicate entry was added.
        assertEquals("asha_k", bucket.getJSONObject(1).getString("user_at_rate_unq_id"));
        assertEquals(2, bucket.length());

        UserSession session = new UserSession(app);
        assertEquals("asha_k", session.getUserHandleId());
        assertTrue(session.isProfileComplete());
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        // Only after every write completes does setup mark the session complete, show the toast,
        // open the main screen and finish.
        assertEquals(NorsarixMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The system rebuilds the screen, as on a rotation: one form, the one results go to. */
    @Test
    public void aRebuiltScreenHoldsOneFormAndPassesResultsToIt() {
        ActivityController<SetupInitialProfile> controller = Robolectric.buildActivity(SetupInitialProfile.class,
                new Intent(app, SetupInitialProfile.class)).setup();
        // recreate destroys the activity and builds a new one, with fragment state restored, as
        // the system does on rotation.
        SetupInitialProfile activity = controller.recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof EditUserProfileFragment).count());
        // The field must be the same instance the fragment manager holds under the setupprofile
        // tag; otherwise results would be sent to a detached form.
        assertSame(activity.getSupportFragmentManager().findFragmentByTag("setupprofile"), activity.profileFragment);
    }
}
