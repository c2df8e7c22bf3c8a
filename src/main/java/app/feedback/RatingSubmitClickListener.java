/*
 * Handles the submit button of a star-rating dialog. With zero stars it only shows a toast and
 * keeps the dialog open. Any positive rating dismisses the dialog. A rating of 4 or more first
 * calls the fragment's openPlayStoreRating.
 */
package app.feedback;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

public class RatingSubmitClickListener implements View.OnClickListener {

    public final RatingBar ratingBar;
    public final Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final FrontFragment owner;

    public RatingSubmitClickListener(FrontFragment frontFragment, RatingBar ratingBar, androidx.appcompat.app.AlertDialog dialog, Activity activity) {
        owner = frontFragment;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ratingBar.getRating() > 0) {
            // For example, 3.5 stars only dismisses the dialog, while 4.0 opens the store rating
            // first.
            if (ratingBar.getRating() >= 4) {
                owner.openPlayStoreRating(owner.getActivity());
            }
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Please select star before submitting your rating", Toast.LENGTH_SHORT).show();
        }
    }
}
