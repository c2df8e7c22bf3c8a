/*
 * Holds a caller-supplied CoordinatorLayout as rootView; nothing is inflated or looked up here.
 */
package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class MainCoordinatorBinding {
  public final CoordinatorLayout rootView;

  public MainCoordinatorBinding(CoordinatorLayout rootView) {
    this.rootView = rootView;
  }
}
