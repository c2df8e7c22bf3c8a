/*
 * Pairs a RelativeLayout root with an ExoPlayer PlayerView. The constructor stores both as given,
 * and nothing here finds or checks them.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerOnlyBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final PlayerView playerView;

    public PlayerOnlyBinding(@NonNull RelativeLayout rootView,
                              @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

}
