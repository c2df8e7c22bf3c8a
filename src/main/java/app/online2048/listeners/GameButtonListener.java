package app.online2048.listeners;

import android.view.View;

import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

/**
 * The pause dialog's quit button: asks whether to leave the match.
 */
public class GameButtonListener implements View.OnClickListener {
    public final Online2048MainActivity caller;

    public GameButtonListener(Online2048MainActivity caller) {
        this.caller = caller;
    }

    @Override
    public void onClick(View v) {
        Online2048MainActivity.showExitDialog(caller, caller);
    }
}
