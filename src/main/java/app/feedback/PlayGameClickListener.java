/*
 * Closes the menu, starts Game2048_MainActivity from the fragment's activity, and replaces the
 * default transition with a fall-down enter animation; the override must follow startActivity to
 * take effect.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import com.norsarix.play_store_update_apps.Game2048.Game2048_MainActivity;
import com.norsarix.play_store_update_apps.R;

public class PlayGameClickListener implements View.OnClickListener {
    public final FrontFragment fragment;

    public PlayGameClickListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideMenu();
        Intent intent = new Intent(fragment.requireActivity(), Game2048_MainActivity.class);
        fragment.startActivity(intent);
        fragment.requireActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
    }
}
