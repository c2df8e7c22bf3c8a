/*
 * Pairs a RelativeLayout root with a RecyclerView. The constructor stores both as given, with no
 * lookup or null check.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerList;

    public RecyclerBinding(@NonNull RelativeLayout rootView,
                            @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

}
