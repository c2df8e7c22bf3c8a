/*
 * Wraps one inflated tell_media_preview tree. inflate creates the RelativeLayout root, adds it to
 * the parent if asked, and resolves seven child views by id into public final fields; the
 * constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norsarix.play_store_update_apps.R;

public final class MediaPreviewBinding {
  public final ImageView avatar;

  public final ImageView closeIcon;

  public final FrameLayout mediaContainer;

  public final ImageView muteIcon;

  public final ProgressBar progressBar;

  public final ImageView playIcon;

  public final RelativeLayout rootView;

  public final ImageView thumbnail;

  public MediaPreviewBinding(RelativeLayout rootView, ImageView avatar, ImageView closeIcon,
      ImageView muteIcon, FrameLayout mediaContainer, ProgressBar progressBar,
      ImageView playIcon, ImageView thumbnail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.mediaContainer = mediaContainer;
    this.muteIcon = muteIcon;
    this.progressBar = progressBar;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
  }

  /** Inflates tell_media_preview, one row of the compose screen's media tray. */
  public static MediaPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root's layout params are built for parent
    // without adding it; the add is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.tell_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Lookups are not null-checked, so a missing id leaves its field null instead of throwing;
    // fields are matched by position, e.g. avatar comes from ivMediaCoverImage and playIcon from
    // video_controle.
    return new MediaPreviewBinding((RelativeLayout) rootView, rootView.findViewById(R.id.ivMediaCoverImage),
        rootView.findViewById(R.id.clear_selected_media), rootView.findViewById(R.id.mute_at),
        rootView.findViewById(R.id.mediaContainer), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.video_controle), rootView.findViewById(R.id.tellImgHolder));
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
