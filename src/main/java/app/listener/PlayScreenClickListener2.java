/*
 * View click listener that holds the play screen passed at construction; its click handler leaves
 * that screen untouched.
 */
package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

public class PlayScreenClickListener2 implements View.OnClickListener {
    public final UTVidsPlayScreen screen;

    public PlayScreenClickListener2(UTVidsPlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
    }
}
