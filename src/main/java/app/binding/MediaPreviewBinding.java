package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Holds the views of a media preview layout. Callers look up every view and pass it in.
 */
public final class MediaPreviewBinding {
  public final ImageView avatar;

  public final ImageView closeIcon;

  public final FrameLayout mediaContainer;

  public final ImageView muteIcon;

  public final ProgressBar progressBar;

  public final ImageView playIcon;

  public final RelativeLayout rootView;

  public final ImageView thumbnail;

  /**
   * The argument order differs from the field order. References are stored without any null check.
   */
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
}
