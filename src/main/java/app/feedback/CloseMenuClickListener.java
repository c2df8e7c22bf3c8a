/*
 * Click handler that closes the fragment's menu by calling hideMenu, which runs the shrinking
 * reveal animation.
 */
package app.feedback;

import android.view.View;

public class CloseMenuClickListener implements View.OnClickListener {
    public final FrontFragment fragment;

    public CloseMenuClickListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenu();
    }
}
