package app.online2048.listeners;

import android.content.Intent;
import android.view.View;

import com.norsarix.play_store_update_apps.Game2048.Game2048_MainActivity;
import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

/**
 * The result dialog's play again button: closes the dialog and the finished match, and starts the
 * next one as the menu does, from the opponent's stored counts.
 */
public class PlayAgainListener implements View.OnClickListener {
    public final Online2048MainActivity caller;

    public PlayAgainListener(Online2048MainActivity caller) {
        this.caller = caller;
    }

    @Override
    public void onClick(View v) {
        caller.resultDialog.dismiss();
        caller.startActivity(new Intent(caller, Game2048_MainActivity.class));
        caller.finish();
    }
}
