package app.online2048.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

/**
 * The result dialog's play again button: closes the dialog and starts the screen over with the
 * same opponent, which clears the shared game node for the new match.
 */
public class PlayAgainListener implements View.OnClickListener {
    public final Online2048MainActivity caller;

    public PlayAgainListener(Online2048MainActivity caller) {
        this.caller = caller;
    }

    @Override
    public void onClick(View v) {
        caller.resultDialog.dismiss();
        caller.recreate();
    }
}
