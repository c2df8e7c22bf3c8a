/*
 * Maps data-binding layout ids and view tags to generated binding classes, here only for the
 * bottom_menu_navigation layout. getDataBinder translates a resource id through layoutIds into a
 * local constant, checks the root view's tag and builds a BottomMenuBindingImpl. getLayoutId does
 * the reverse lookup, from tag to layout id.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BottomMenuBindingImpl;

import com.norsarix.play_store_update_apps.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  private static final int LAYOUT_BOTTOMMENUNAVIGATION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.bottom_menu_navigation, LAYOUT_BOTTOMMENUNAVIGATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and local ids start at 1. Any
    // layout outside the table therefore falls through to the null result.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMMENUNAVIGATION: {
          // The tag must match exactly. A view tagged for some other layout fails here instead of
          // being bound to the wrong class.
          if ("layout/bottom_menu_navigation_0".equals(tag)) {
            return new BottomMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_menu_navigation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for every layout id, so binding from several root views yields nothing here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/bottom_menu_navigation_0".equals(tag) ? R.layout.bottom_menu_navigation : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

}
