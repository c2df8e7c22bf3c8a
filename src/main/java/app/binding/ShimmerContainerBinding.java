/*
 * Binds an already inflated layout whose root is a ConstraintLayout and requires its
 * shimmer_view_container child; bind either returns both views or throws a NullPointerException
 * naming the missing id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsarix.play_store_update_apps.R;

public final class ShimmerContainerBinding {
  public final ConstraintLayout rootView;

  public final ShimmerFrameLayout shimmerContainer;

  public ShimmerContainerBinding(ConstraintLayout rootView,
      ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
  }

  public static ShimmerContainerBinding bind(View rootView) {
    int id;
    // break leaves the block without reaching the return, so only a null lookup gets to the error
    // path; a root that is not a ConstraintLayout throws ClassCastException instead.
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerContainer = rootView.findViewById(id);
      if (shimmerContainer == null) {
        break missingId;
      }

      return new ShimmerContainerBinding((ConstraintLayout) rootView, shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
