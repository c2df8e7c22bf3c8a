/*
 * Walks the six-step setup wizard that NorsarixMainActivity opens for a user with a uid and a name
 * but no unique id. It then reads the stored Firestore documents to see what the final step
 * writes. The helpers type, click and text act on views looked up by ViewIds in the activity, and
 * click calls StandIns.idle so a click's effects are visible to the next assertion. The seed
 * reserves one unique id for another user, so the availability check is seen failing before a free
 * id is accepted.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.base.UserSession;
import app.base.ViewIds;

import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.activities.SetupInitialProfileTest;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The setup wizard that the main screen opens for a signed-in user with no profile. */
@RunWith(RobolectricTestRunner.class)
public class SetupProfileFragmentTest {

    /**
     * Set once the activity is built; every helper looks views up through it, so none may run
     * before that.
     */
    private NorsarixMainActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        StandIns.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theStepsTakeAFreeIdAndSaveTheProfileThenTheMainScreenRoutesOn() throws Exception {
        // The only seeded document is the UsersUniqueIdHandel entry ravi, owned by u2, which makes
        // ravi a taken id.
        StandIns.reset("""
                {"firestore": {"UsersUniqueIdHandel": {"ravi": {"user_id": "u2"}}}}
                """);
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        // A uid and a name but no unique id, so the main screen routes to setup.
        session.setUid("user-1");
        session.setName("Asha");
        activity = Robolectric.buildActivity(NorsarixMainActivity.class).setup().get();
        StandIns.idle();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_container);
        assertEquals(R.id.setupProfileFragment, navController.getCurrentDestination().getId());
        // The name from the session pre-fills the username field.
        assertEquals("Asha", text(ViewIds.edtUsername));

        // Skip on the opening screen leads to step 1 of 6.
        click(ViewIds.skip_step);
        assertEquals("Step 1 of 6", text(ViewIds.info_text_of_steps));
        click(ViewIds.next_btn);
        type(ViewIds.edtUserId, "ravi");
        click(ViewIds.next_btn);
        // ravi exists in UsersUniqueIdHandel, so it is reported as Not Available and the wizard
        // stays on step 1.
        assertEquals("Not Available", text(ViewIds.available_text));
        // An id with capitals and a space is checked as free and moves the wizard to step 2. The
        // documents below show it stored as asha_k.
        type(ViewIds.edtUserId, "Asha K");
        click(ViewIds.next_btn);
        assertEquals("Available", text(ViewIds.available_text));
        assertEquals("Step 2 of 6", text(ViewIds.info_text_of_steps));
        // Next passes step 2, skip passes step 3, step 4 takes the about text, and step 5 is
        // skipped, so step 6 follows.
        click(ViewIds.next_btn);
        click(ViewIds.skip_step);
        type(ViewIds.edtAboutMe, "Hi");
        click(ViewIds.next_btn);
        click(ViewIds.skip_step);
        assertEquals("Step 6 of 6", text(ViewIds.info_text_of_steps));
        type(ViewIds.user_phone, "555");
        // Next on the last step saves the profile; everything below reads stored documents rather
        // than the screen.
        click(ViewIds.next_btn);

        // Users/user-1 holds the normalised unique id, the handle with an @ prefix, the about text
        // and the phone number.
        DocumentSnapshot user = SetupInitialProfileTest.document("Users", "user-1");
        assertEquals("asha_k", user.getString("unique_user_id"));
        assertEquals("@asha_k", user.getString("user_tell_handel"));
        assertEquals("Hi", user.getString("user_about"));
        assertEquals("555", user.getString("user_phone_number"));
        // The Users document names an UsersUniqueId bucket whose unique_array_list is a JSON array
        // string; its first entry is the new id.
        JSONArray bucket = new JSONArray(SetupInitialProfileTest.document("UsersUniqueId",
                user.getString("user_unique_id_array_ref")).getString("unique_array_list"));
        assertEquals("asha_k", bucket.getJSONObject(0).getString("user_at_rate_unq_id"));
        // The handle index maps the new id back to the uid, in the same collection that made ravi
        // unavailable.
        assertEquals("user-1", SetupInitialProfileTest.document("UsersUniqueIdHandel", "asha_k").getString("user_id"));
        // The session now reports a complete profile, and the nav controller has moved on to the
        // tell home.
        assertTrue(new UserSession(activity).isProfileComplete());
        assertEquals(R.id.tellMainFragment, navController.getCurrentDestination().getId());
    }
}
