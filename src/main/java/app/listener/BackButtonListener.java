/*
 * Makes a clicked view, usually a back arrow on the post comment screen, behave like the system
 * back key by calling that screen's onBackPressed.
 */
package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

public class BackButtonListener implements View.OnClickListener {
    public final CommentForPostNews screen;

    public BackButtonListener(CommentForPostNews screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onBackPressed();
    }
}
