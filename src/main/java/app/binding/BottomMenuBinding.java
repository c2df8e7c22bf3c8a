/*
 * Gives typed access to the nine views of the bottom menu layout. The class is abstract:
 * BottomMenuBindingImpl in this package finds the views and hands them to the constructor, which
 * only stores them. bind asks the data-binding library for the binding of a view that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsarix.play_store_update_apps.R;

public abstract class BottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout profileButton;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView textMsgImg;

  /**
   * The parameters after _localFieldCount go into the fields of the same name, so a subclass must
   * pass its views in exactly this order. BottomMenuBindingImpl passes 0 as the local field count.
   */
  public BottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatButton, LinearLayout homeButton, ImageView homeIcon, LinearLayout mainLayout,
      LinearLayout profileButton, ImageView profileIcon, LinearLayout searchButton,
      ImageView searchIcon, ImageView textMsgImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.homeButton = homeButton;
    this.homeIcon = homeIcon;
    this.mainLayout = mainLayout;
    this.profileButton = profileButton;
    this.profileIcon = profileIcon;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
    this.textMsgImg = textMsgImg;
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View view) {
    // getDefaultComponent returns the component last set with DataBindingUtil.setDefaultComponent,
    // or null if none was set, and either is passed on unchanged.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The cast relies on the library returning a BottomMenuBinding subclass for this layout id.
    return (BottomMenuBinding) bind(component, view, R.layout.bottom_menu_navigation);
  }
}
