/*
 * Wraps an already inflated layout under a RelativeLayout root: bind looks up eight views by id
 * and passes them, together with null for the rest, to a constructor that assigns all fifteen
 * fields. No lookup is checked, so a field can be null either because bind never fills it or
 * because its id is absent from the tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsarix.play_store_update_apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileBinding {
  public final CircleImageView avatar;

  public final RelativeLayout emptyLayout;

  public final TextView handleText;

  public final TextView headerTitle;

  public final ImageView backButton;

  public final RelativeLayout contentLayout;

  public final RecyclerView listView;

  public final ImageView coverImage;

  public final TextView footerText;

  public final ImageView menuButton;

  public final RecyclerView commentsList;

  public final LottieAnimationView loadingAnimation;

  public final TextView nameText;

  public final RelativeLayout rootView;

  public final LinearLayout footerLayout;

  public UserProfileBinding(RelativeLayout rootView, TextView handleText, ImageView backButton,
      ImageView coverImage, LottieAnimationView loadingAnimation, RecyclerView listView,
      ImageView menuButton, RelativeLayout emptyLayout, RelativeLayout contentLayout,
      TextView headerTitle, TextView footerText, RecyclerView commentsList,
      CircleImageView avatar, LinearLayout footerLayout, TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.emptyLayout = emptyLayout;
    this.handleText = handleText;
    this.headerTitle = headerTitle;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.coverImage = coverImage;
    this.footerText = footerText;
    this.menuButton = menuButton;
    this.commentsList = commentsList;
    this.loadingAnimation = loadingAnimation;
    this.nameText = nameText;
    this.footerLayout = footerLayout;
  }

  /**
   * Binds the side menu of FrontFragment's layout; views the menu does not hold stay null.
   */
  public static UserProfileBinding bind(View rootView) {
    // Arguments map by position: backButton gets close_menu_options, loadingAnimation
    // give_us_a_review_landmine_button, listView hash_list, contentLayout play_game_btn,
    // footerText tvUserName, commentsList new_feature, avatar profile_img and footerLayout
    // profileLayout; handleText, coverImage, menuButton, emptyLayout, headerTitle and nameText are
    // null when built here. Each result is cast to its parameter type, so a view of another class
    // throws ClassCastException.
    return new UserProfileBinding((RelativeLayout) rootView, null, rootView.findViewById(R.id.close_menu_options), null,
        rootView.findViewById(R.id.give_us_a_review_landmine_button), rootView.findViewById(R.id.hash_list), null, null,
        rootView.findViewById(R.id.play_game_btn), null, rootView.findViewById(R.id.tvUserName),
        rootView.findViewById(R.id.new_feature), rootView.findViewById(R.id.profile_img),
        rootView.findViewById(R.id.profileLayout), null);
  }
}
