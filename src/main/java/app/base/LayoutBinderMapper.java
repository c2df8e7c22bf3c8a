package app.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.BottomMenuBindingImpl;

import com.norsarix.play_store_update_apps.R;

import e.l.g.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Each override narrows the parent's result with a cast, so chained calls keep this type; a parent
 * result of another class would throw ClassCastException.
 */
public class LayoutBinderMapper extends e.l.b {

  private static final int LAYOUT_BOTTOMMENUNAVIGATION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.bottom_menu_navigation, LAYOUT_BOTTOMMENUNAVIGATION);
  }

  @Override
  public List<e.l.b> a() {
    ArrayList<e.l.b> result = new ArrayList<e.l.b>(1);
    result.add(new a());
    return result;
  }

  @Override
  public ViewDataBinding b(e.l.d_2 bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for an id it does not hold, so a layout never put in layoutIds
    // falls through and returns null instead of a binding.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMMENUNAVIGATION: {
          // The tag must match exactly; a view with any other tag on this layout throws rather
          // than being bound.
          if ("layout/bottom_menu_navigation_0".equals(tag)) {
            return new BottomMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_menu_navigation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

}
