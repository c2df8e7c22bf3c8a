package app.online2048.listeners;

import android.app.Activity;
import android.view.View;

import com.norsarix.play_store_update_apps.Online2048Game.Online2048MainActivity;

/**
 * The exit dialog's exit button: marks the match as not started, then shows the interstitial if
 * it has loaded and closes the game.
 */
public class ExitGameListener implements View.OnClickListener {
    public final Online2048MainActivity caller;
    public final Activity activityToClose;

    public ExitGameListener(Online2048MainActivity caller, Activity activityToClose) {
        this.caller = caller;
        this.activityToClose = activityToClose;
    }

    @Override
    public void onClick(View v) {
        Online2048MainActivity.markGameNotStarted(caller);
        Online2048MainActivity.showAdAndFinish(caller);
    }
}
