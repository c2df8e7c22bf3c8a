/*
 * Holds the root, a content area and the bottom menu's binding object. The menu's views are
 * reached through bottomMenu, and the constructor only stores views that the caller has already
 * found.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class ContainerBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BottomMenuBinding bottomMenu;

    public ContainerBinding(@NonNull RelativeLayout rootView,
                             @NonNull LinearLayout contentLayout,
                             @NonNull BottomMenuBinding bottomMenu) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomMenu = bottomMenu;
    }

}
