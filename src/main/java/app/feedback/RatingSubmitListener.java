/*
 * Handles the rating dialog's submit button. Zero stars only shows a toast and leaves the dialog
 * open. Four stars or more opens the store listing, a lower rating from a logged-in user is
 * written to Firestore, and a lower rating from a guest opens the sign-in screen. In each of these
 * three cases the dialog then closes.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import java.util.HashMap;

public class RatingSubmitListener implements View.OnClickListener {
    public final FeedbackFragment fragment;
    public final RatingBar ratingBar;
    public final EditText feedbackInput;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Activity activity;

    public RatingSubmitListener(FeedbackFragment fragment, RatingBar ratingBar, EditText feedbackInput, androidx.appcompat.app.AlertDialog dialog, Activity activity) {
        this.fragment = fragment;
        this.ratingBar = ratingBar;
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.getRating() > 0) {
            // The rating is a float, so if the bar allows half steps, 3.5 takes the feedback path
            // while 4.0 and above go to the store.
            if (ratingBar.getRating() >= 4) {
                FeedbackFragment.openStoreListing(fragment,fragment.getActivity());
            } else {
                //send feedback for review
                String feedback;
                float rating;
                if (fragment.session.isLoggedIn()) {
                    rating = ratingBar.getRating();
                    feedback = feedbackInput.getText().toString();
                    //user is logged in
                    HashMap<String, Object> userRating = new HashMap<>();
                    // The map is written with merge to one document keyed by the user id. A later
                    // rating from the same user overwrites these four fields and leaves the
                    // document's other fields alone.
                    userRating.put("user_rating", rating);
                    userRating.put("user_feedback", feedback);
                    userRating.put("user_name", fragment.session.getUserName());
                    // The server replaces this marker with its own time on write, so the stored
                    // time does not depend on the device clock.
                    userRating.put("rating_timestamp", FieldValue.serverTimestamp());
                    //post rating to server database
                    FirebaseFirestore.getInstance()
                            .collection("userRatings")
                            .document(fragment.session.getUserId())
                            .set(userRating, SetOptions.merge())
                            .addOnCompleteListener(new FeedbackSentListener(fragment));

                } else {
                    // For a guest, the rating and feedback are not saved. Only the sign-in screen
                    // opens.
                    fragment.startActivity(new Intent(fragment.requireActivity(), NPMSignInActivity.class));
                    fragment.requireActivity().overridePendingTransition(R.anim.item_anim_fall_down,R.anim.nothing);
                }
            }
            // The dialog closes as soon as the write starts. The write's outcome is handled only
            // by FeedbackSentListener.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Please select star before submitting your rating", Toast.LENGTH_SHORT).show();
        }
    }
}
