/*
 * Ends the feedback step: a thank-you toast only when the write succeeded, then the ad and finish
 * in either case.
 */
package app.common.base.game;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;
import com.norsarix.play_store_update_apps.R;

/**
 * After the feedback is written: thanks the user and leaves the game.
 */
public class feedbackCompleteListener implements OnCompleteListener<Void> {
    public final Online2048MainActivity caller;

    public feedbackCompleteListener(Online2048MainActivity caller) {
        this.caller = caller;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(caller, R.string.game_feedback_thanks, Toast.LENGTH_SHORT).show();
        }
        // Reached on failure too, so leaving the game does not depend on the write.
        Online2048MainActivity.showAdAndFinish(caller);
    }
}
