/*
 * Routes a click on the view to the host ReplyListActivity's onBackPressed, so the view behaves
 * like the back key.
 */
package app.listener;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final ReplyListActivity host;

    public BackClickListener(ReplyListActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onBackPressed();
    }
}
