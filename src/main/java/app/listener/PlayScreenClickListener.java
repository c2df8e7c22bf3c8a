/*
 * Click handler that starts the play screen's share action by passing its activity to the static
 * UTVidsPlayScreen.shareApp.
 */
package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

public class PlayScreenClickListener implements View.OnClickListener {
    public final UTVidsPlayScreen activity;

    public PlayScreenClickListener(UTVidsPlayScreen utVidsPlayScreen) {
        this.activity = utVidsPlayScreen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UTVidsPlayScreen.shareApp(this.activity);
    }
}
