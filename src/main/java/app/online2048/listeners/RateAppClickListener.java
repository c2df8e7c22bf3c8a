/*
 * One listener serves two buttons, told apart by view id: the result dialog's rate button builds
 * the rating dialog, and that dialog's submit button comes back here. The rating bar, text field
 * and dialog are kept in fields between the two clicks, so submit only works after the rate click
 * has filled them.
 */
package app.online2048.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;
import com.norsarix.play_store_update_apps.R;

import androidx.appcompat.app.AlertDialog;

/**
 * The result dialog's rate button: closes the result and asks for a rating and a feedback text.
 * Its submit button sends them to Users_feedback; four stars or more also open the store page.
 */
public class RateAppClickListener implements View.OnClickListener {
    public final Online2048MainActivity caller;
    public AlertDialog rateDialog;
    public RatingBar ratingBar;
    public EditText feedbackText;

    public RateAppClickListener(Online2048MainActivity caller) {
        this.caller = caller;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_feedback) {
            rateDialog.dismiss();
            float rating = ratingBar.getRating();
            Online2048MainActivity.submitFeedback(caller, rating, feedbackText.getText().toString());
            // The threshold is four stars: 4.0 opens the store page and 3.5 does not. The feedback
            // is submitted in both cases.
            if (rating >= 4) {
                Online2048MainActivity.openPlayStore(caller, caller);
            }
            return;
        }
        caller.resultDialog.dismiss();
        View dialogView = LayoutInflater.from(caller).inflate(R.layout.game_rate_dialog, null);
        ratingBar = (RatingBar) dialogView.findViewById(R.id.rating_bar);
        feedbackText = (EditText) dialogView.findViewById(R.id.feedback_text);
        RelativeLayout submit = (RelativeLayout) dialogView.findViewById(R.id.submit_feedback);
        AlertDialog.Builder builder = new AlertDialog.Builder(caller);
        builder.setView(dialogView);
        rateDialog = builder.create();
        // Registering this same object routes the submit click to the first branch of onClick.
        submit.setOnClickListener(this);
        rateDialog.show();
    }
}
