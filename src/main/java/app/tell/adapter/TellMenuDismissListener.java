/*
 * When its popup menu closes, the anchor view's rotation is set back to 0, whatever rotation it
 * had while the menu was open.
 */
package app.tell.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * Turns the row's more-options button back once its menu closes.
 */
public class TellMenuDismissListener implements PopupMenu.OnDismissListener {
    public final TellAdapter adapter;
    public final View anchor;

    public TellMenuDismissListener(TellAdapter adapter, View anchor) {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        anchor.setRotation(0);
    }
}
