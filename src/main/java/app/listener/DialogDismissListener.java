package app.listener;

import android.view.View;

import com.norsarix.play_store_update_apps.activities.CommentForPostNews;

/**
 * Dismisses the dialog passed in when its view is tapped. The screen itself stays open.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final CommentForPostNews screen;
    public final e.b.k.h_2 dialog;

    public DialogDismissListener(CommentForPostNews screen, e.b.k.h_2 dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
