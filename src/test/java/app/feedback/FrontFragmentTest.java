/*
 * Robolectric tests of the front screen. Each one starts MainActivity signed in, over data seeded
 * from JSON by StandIns.reset. The tests click real views and then check toasts, dialogs,
 * navigation destinations, started intents and documents written to Firestore collections.
 * StandIns.idle and StandIns.idleFor run pending tasks and delays, so each check sees the work its
 * click started.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activities.MainActivity;
import com.norsarix.play_store_update_apps.activities.MainActivityTest;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrontFragmentTest {

    /** A stored rating or interest, read back through the Firestore stand-in's model mapping. */
    public static class Stored {
        /**
         * Field names match the stored keys exactly, so toObject fills them by name. A misspelling
         * leaves the field at its default.
         */
        public double user_rating;
        public String user_feedback, user_name, feature_name, user_message;
        public boolean has_intrested;
        /**
         * Typed Object so whatever value type the mapping produces is accepted. The tests then
         * either check it for null or cast it to a Map.
         */
        public Object user_data, rating_timestamp;
    }

    private MainActivity activity;
    private FrontFragment front;

    @Before
    public void setUp() throws Exception {
        // Seeds the user "me" named Asha, a version number, and two trending tags. #old was last
        // used at 100 and used three times; #new was last used at 200 and used once.
        StandIns.reset("{\"firestore\":{\"Users\":{\"me\":{\"user_name\":\"Asha\"}}},\"database\":{\"VrUpdates\":{\"CurrVrsn\":1},\"TrendingHashTags\":{"
                + "\"a\":{\"hashTag\":\"#old\",\"last_used_time\":100,\"used_no_of_times\":3},"
                + "\"b\":{\"hashTag\":\"#new\",\"last_used_time\":200,\"used_no_of_times\":1}}}}");
        activity = MainActivityTest.startSignedIn();
        front = MainActivityTest.front(activity);
    }

    /**
     * The wait lets the list lay out first. Without it the holder lookup returns null and itemView
     * throws.
     */
    private View row(RecyclerView list, int position) {
        StandIns.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the whole collection and requires exactly one document, so an extra or missing write
     * fails here. The final return only satisfies the compiler, because the size check means the
     * loop always returns.
     */
    private static Stored only(String collection) {
        Task<QuerySnapshot> query = FirebaseFirestore.getInstance().collection(collection).get();
        StandIns.idle();
        assertEquals(1, query.getResult().size());
        for (QueryDocumentSnapshot document : query.getResult()) {
            return document.toObject(Stored.class);
        }
        return null;
    }

    @Test
    public void theHeaderShowsTabsAndTrendingTagsAndItsMenuOpensATagAndTheProfile() {
        assertEquals("Novexa", front.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Tales", front.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Podcast", front.binding.tabLayout.getTabAt(2).getText().toString());
        assertEquals("Asha", front.binding.header.footerText.getText().toString());
        // #new comes before #old even though #old has more uses, so the order follows the seeded
        // values of 200 against 100.
        assertEquals("#new", front.trendingHashTags.get(0).getHashTag());
        assertEquals(2, front.hashTagsAdapter.getItemCount());

        front.binding.bannerIcon.performClick();
        assertEquals(View.VISIBLE, front.menuView.getVisibility());
        front.binding.header.backButton.performClick();
        // Gives the hiding animation time to finish before visibility is read.
        StandIns.idleFor(600);
        assertEquals(View.INVISIBLE, front.menuView.getVisibility());

        front.binding.bannerIcon.performClick();
        row(front.binding.header.listView, 0).performClick();
        StandIns.idle();
        assertEquals(R.id.singleHashTagTellView, front.navController.getCurrentDestination().getId());
        assertEquals("#new", front.navController.getBackStackEntry(R.id.singleHashTagTellView)
                .getArguments().getString("clicked_hash_tag"));

        // Returns to the front screen first, so the profile tap starts from where the header is
        // shown.
        front.navController.popBackStack();
        StandIns.idle();
        front.binding.header.footerLayout.performClick();
        StandIns.idle();
        assertEquals(R.id.viewProfileFragment, front.navController.getCurrentDestination().getId());
        // "me" is the seeded signed-in user's id.
        assertEquals("me", front.navController.getBackStackEntry(R.id.viewProfileFragment)
                .getArguments().getString("other_profile_id"));
    }

    @Test
    public void theHeaderRateDialogRefusesNoStarsAndSendsFourOrMoreToTheStore() {
        front.binding.header.loadingAnimation.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(R.id.submit_rating);
        // Submitting with no stars must leave the dialog open and only show a toast.
        submit.performClick();
        assertEquals("Please select star before submitting your rating", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((RatingBar) dialog.findViewById(R.id.app_rating)).setRating(3);
        // Three stars closes the dialog without starting anything: the store opens only from four
        // stars up.
        submit.performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        front.binding.header.loadingAnimation.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.app_rating)).setRating(4);
        dialog.findViewById(R.id.submit_rating).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void podcastFeedbackBelowFourIsSavedAndSignedOutUsersAreSentToSignIn() {
        // Index 2 is the Podcast tab, and that tab's item is the FeedbackFragment.
        front.binding.viewPager.setCurrentItem(2);
        StandIns.idleFor(100);
        FeedbackFragment feedback = (FeedbackFragment) front.tabAdapter.getItem(2);
        feedback.giveFeedbackView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.app_rating)).setRating(2);
        ((EditText) dialog.findViewById(R.id.user_feedback)).setText("More news please");
        dialog.findViewById(R.id.submit_rating).performClick();
        StandIns.idle();
        Stored rating = only("userRatings");
        assertEquals(2.0, rating.user_rating, 0);
        assertEquals("More news please", rating.user_feedback);
        // The name comes from the seeded Users/me document, not from the dialog.
        assertEquals("Asha", rating.user_name);
        assertNotNull(rating.rating_timestamp);
        assertEquals("Thank you for your value able feedback", ShadowToast.getTextOfLatestToast());

        // Clearing the session signs the user out. The next submit then must open
        // NPMSignInActivity instead of saving a rating.
        UserSession.editor.clear().commit();
        feedback.giveFeedbackView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.app_rating)).setRating(1);
        dialog.findViewById(R.id.submit_rating).performClick();
        assertEquals(NPMSignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFeatureChipAsksForInterestAndSavesTheAnswer() {
        front.binding.bannerIcon.performClick();
        row(front.binding.header.commentsList, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing the button with no choice made must keep the dialog open and show the choice
        // toast.
        dialog.findViewById(R.id.report).performClick();
        assertEquals(activity.getString(R.string.SELECTE_YOUR_CHOICE), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((RadioButton) dialog.findViewById(R.id.yes)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.message)).setText("Soon please");
        dialog.findViewById(R.id.report).performClick();
        StandIns.idle();
        Stored interest = only("usersIntrests");
        assertEquals("Create Your Personal Bot AI", interest.feature_name);
        assertEquals("Soon please", interest.user_message);
        assertTrue(interest.has_intrested);
        // user_data is mapped as a Map because Stored declares it as Object.
        assertEquals("Asha", ((java.util.Map<?, ?>) interest.user_data).get("user_name"));
        assertEquals(activity.getString(R.string.YOUR_INTREST_SAVED_SUCCESSFULLY), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGiftShowsTheLoadedRewardedAdOrTellsTheUserAndReloads() {
        assertNotNull(front.rewardedAd);
        // With an ad loaded, tapping the gift shows the ad and hides the gift view.
        front.binding.loadingAnimation.performClick();
        StandIns.idle();
        assertEquals(View.GONE, front.binding.loadingAnimation.getVisibility());

        // Drops the loaded ad. The next tap must toast and start loading again, and running
        // pending work then brings a new ad.
        front.rewardedAd = null;
        front.binding.loadingAnimation.performClick();
        assertEquals(activity.getString(R.string.TOKEN_IS_EMPTY_OPEN_NET), ShadowToast.getTextOfLatestToast());
        StandIns.idle();
        assertNotNull(front.rewardedAd);
    }
}
