/*
 * Binds one tell_dobara_single_layout row: inflate builds the tree, looks up thirty-five child
 * views by id in a fixed order, and hands them with the RelativeLayout root to the constructor,
 * which only stores them. Every lookup shares one failure path: a null result breaks out of a
 * labeled block to code that turns the last recorded id into a resource name and throws. An
 * instance returned by inflate therefore has every field non-null, and several fields carry names
 * that differ from the ids they are filled from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

public final class TellDobaraItemBinding {
  /**
   * The inflated root itself; inflate casts it only when building the result, so a root that is
   * not a RelativeLayout throws ClassCastException after all lookups have succeeded.
   */
  public final RelativeLayout rootLayout;

  /**
   * Filled from the Material library's content id, not from an id in the app's own R class.
   */
  public final LinearLayout tellCard;

  public final View tellActionsDivider;

  /**
   * Filled from dobara_tell_btn.
   */
  public final LinearLayout retellButton;

  public final TextView dobaraCountText;

  public final ImageView likeIcon;

  /**
   * Filled from ivVolumeControl; the constructor parameter that carries it is named volumeControl.
   */
  public final ImageView videoIndicator;

  public final LinearLayout likeButton;

  public final TextView likeCountText;

  public final LinearLayout tellActionsLayout;

  public final ImageView linkPreview;

  public final CardView linkPreviewLayout;

  public final ImageView linkVideoIcon;

  /**
   * Filled from mediaContainer.
   */
  public final FrameLayout videoOverlay;

  public final TextView mediaCountText;

  public final ImageView moreImgGradient;

  /**
   * Filled from more_img_layout.
   */
  public final RelativeLayout mediaCountLayout;

  public final ImageView moreOptionButton;

  /**
   * Filled from other_tell_list; it is the only field typed as ExoPlayerRecyclerView, so the view
   * under that id must be that class or the lookup throws ClassCastException.
   */
  public final ExoPlayerRecyclerView dobaraTellRecycler;

  /**
   * Filled from plus_symbol.
   */
  public final ImageView mediaNextIcon;

  public final TextView previewTitle;

  public final ProgressBar progressBar;

  public final LinearLayout replyButton;

  public final TextView replyCountText;

  /**
   * Filled from reply_text, not from any dobara id.
   */
  public final TextView dobaraTellLabel;

  public final ImageView share;

  public final LinearLayout shareButton;

  public final TextView shareCountText;

  public final ImageView shareSymbol;

  /**
   * Filled from tellImgHolder.
   */
  public final ImageView mediaImage;

  public final CardView mediaLayout;

  public final ImageView profileImage;

  public final TextView tellHeaderText;

  public final TextView tellText;

  /**
   * Filled from video_controle.
   */
  public final ImageView videoPlayIcon;

  public final RelativeLayout webClick;

  /**
   * Stores each argument without checking it, so only inflate guarantees non-null fields.
   * Arguments are matched by position, not by name: heartSymbol, the sixth, lands in likeIcon and
   * replyText in dobaraTellLabel, so adding or moving a view means changing this signature, these
   * assignments and the call in inflate together.
   */
  public TellDobaraItemBinding(RelativeLayout rootLayout,
      LinearLayout contentLayout, View divider,
      LinearLayout dobaraTellButton, TextView dobaraTellCount,
      ImageView heartSymbol, ImageView volumeControl,
      LinearLayout likeButton, TextView likeCount,
      LinearLayout likesReplyLayout, ImageView linkPreview,
      CardView linkPreviewLayout, ImageView linkVideoPlay,
      FrameLayout mediaContainer, TextView mediaCount,
      ImageView moreImgGradient, RelativeLayout moreImgLayout,
      ImageView moreOptionButton, ExoPlayerRecyclerView otherTellList,
      ImageView plusSymbol, TextView previewTitle,
      ProgressBar progressBar, LinearLayout replyButton,
      TextView replyCount, TextView replyText, ImageView share,
      LinearLayout shareButton, TextView shareCount,
      ImageView shareSymbol, ImageView tellImgHolder,
      CardView tellMediaContentHolder, ImageView userImage,
      TextView userNameHandleTimeHead, TextView userTellContent,
      ImageView videoControl, RelativeLayout webClick) {
    this.rootLayout = rootLayout;
    this.tellCard = contentLayout;
    this.tellActionsDivider = divider;
    this.retellButton = dobaraTellButton;
    this.dobaraCountText = dobaraTellCount;
    this.likeIcon = heartSymbol;
    this.videoIndicator = volumeControl;
    this.likeButton = likeButton;
    this.likeCountText = likeCount;
    this.tellActionsLayout = likesReplyLayout;
    this.linkPreview = linkPreview;
    this.linkPreviewLayout = linkPreviewLayout;
    this.linkVideoIcon = linkVideoPlay;
    this.videoOverlay = mediaContainer;
    this.mediaCountText = mediaCount;
    this.moreImgGradient = moreImgGradient;
    this.mediaCountLayout = moreImgLayout;
    this.moreOptionButton = moreOptionButton;
    this.dobaraTellRecycler = otherTellList;
    this.mediaNextIcon = plusSymbol;
    this.previewTitle = previewTitle;
    this.progressBar = progressBar;
    this.replyButton = replyButton;
    this.replyCountText = replyCount;
    this.dobaraTellLabel = replyText;
    this.share = share;
    this.shareButton = shareButton;
    this.shareCountText = shareCount;
    this.shareSymbol = shareSymbol;
    this.mediaImage = tellImgHolder;
    this.mediaLayout = tellMediaContentHolder;
    this.profileImage = userImage;
    this.tellHeaderText = userNameHandleTimeHead;
    this.tellText = userTellContent;
    this.videoPlayIcon = videoControl;
    this.webClick = webClick;
  }

  public static TellDobaraItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the root's layout_ attributes become layout
    // params for that parent without adding it; the add, when wanted, is done by hand just below,
    // so parent must be non-null whenever attachToParent is true.
    View rootView = inflater.inflate(R.layout.tell_dobara_single_layout, parent, false);
    if (attachToParent) {
      // The root is attached before any lookup runs, so if a lookup later fails the exception is
      // thrown with the root already inside parent.
      parent.addView(rootView);
    }
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break missingId skips the rest of the block, including the return, and lands on the error
    // path; the variable id then still holds the id of the lookup that failed.
    missingId: {
      // findViewById searches the root and all its descendants and returns the first match, so if
      // two views share an id the one found first is bound.
      id = com.google.android.material.R.id.content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so whatever widget sits under divider is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dobara_tell_btn;
      // findViewById is generic, so the cast to the declared type happens at this assignment; a
      // view of another type throws ClassCastException here instead of taking the missing-view
      // path.
      LinearLayout dobaraTellButton = rootView.findViewById(id);
      if (dobaraTellButton == null) {
        break missingId;
      }

      id = R.id.dobara_tell_count;
      TextView dobaraTellCount = rootView.findViewById(id);
      if (dobaraTellCount == null) {
        break missingId;
      }

      id = R.id.heart_symbol;
      ImageView heartSymbol = rootView.findViewById(id);
      if (heartSymbol == null) {
        break missingId;
      }

      id = R.id.ivVolumeControl;
      ImageView volumeControl = rootView.findViewById(id);
      if (volumeControl == null) {
        break missingId;
      }

      id = R.id.like_btn;
      LinearLayout likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count_like;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likes_reply;
      LinearLayout likesReplyLayout = rootView.findViewById(id);
      if (likesReplyLayout == null) {
        break missingId;
      }

      id = R.id.link_preview;
      ImageView linkPreview = rootView.findViewById(id);
      if (linkPreview == null) {
        break missingId;
      }

      id = R.id.link_preview_layout;
      CardView linkPreviewLayout = rootView.findViewById(id);
      if (linkPreviewLayout == null) {
        break missingId;
      }

      id = R.id.link_video_play;
      ImageView linkVideoPlay = rootView.findViewById(id);
      if (linkVideoPlay == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_count;
      TextView mediaCount = rootView.findViewById(id);
      if (mediaCount == null) {
        break missingId;
      }

      id = R.id.more_img_gradient;
      ImageView moreImgGradient = rootView.findViewById(id);
      if (moreImgGradient == null) {
        break missingId;
      }

      id = R.id.more_img_layout;
      RelativeLayout moreImgLayout = rootView.findViewById(id);
      if (moreImgLayout == null) {
        break missingId;
      }

      id = R.id.more_option_btn;
      ImageView moreOptionButton = rootView.findViewById(id);
      if (moreOptionButton == null) {
        break missingId;
      }

      id = R.id.other_tell_list;
      // The view found here is passed on as otherTellList and ends up stored as
      // dobaraTellRecycler.
      ExoPlayerRecyclerView otherTellList = rootView.findViewById(id);
      if (otherTellList == null) {
        break missingId;
      }

      id = R.id.plus_symbol;
      ImageView plusSymbol = rootView.findViewById(id);
      if (plusSymbol == null) {
        break missingId;
      }

      id = R.id.preview_title;
      TextView previewTitle = rootView.findViewById(id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reply_btn;
      LinearLayout replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_count_reply;
      TextView replyCount = rootView.findViewById(id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = rootView.findViewById(id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.share_symbol;
      ImageView shareSymbol = rootView.findViewById(id);
      if (shareSymbol == null) {
        break missingId;
      }

      id = R.id.tellImgHolder;
      ImageView tellImgHolder = rootView.findViewById(id);
      if (tellImgHolder == null) {
        break missingId;
      }

      id = R.id.tell_media_content_holder;
      CardView tellMediaContentHolder = rootView.findViewById(id);
      if (tellMediaContentHolder == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name_handle_time_head;
      TextView userNameHandleTimeHead = rootView.findViewById(id);
      if (userNameHandleTimeHead == null) {
        break missingId;
      }

      id = R.id.user_tell_content;
      TextView userTellContent = rootView.findViewById(id);
      if (userTellContent == null) {
        break missingId;
      }

      id = R.id.video_controle;
      ImageView videoControl = rootView.findViewById(id);
      if (videoControl == null) {
        break missingId;
      }

      id = R.id.web_click;
      RelativeLayout webClick = rootView.findViewById(id);
      if (webClick == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups found a view; arguments follow the constructor's
      // parameter order exactly, and since many share a type, such as the TextViews, a swapped
      // pair would still compile and bind to the wrong fields.
      return new TellDobaraItemBinding((RelativeLayout) rootView, contentLayout, divider,
          dobaraTellButton, dobaraTellCount, heartSymbol, volumeControl, likeButton, likeCount,
          likesReplyLayout, linkPreview, linkPreviewLayout, linkVideoPlay, mediaContainer,
          mediaCount, moreImgGradient, moreImgLayout, moreOptionButton, otherTellList, plusSymbol,
          previewTitle, progressBar, replyButton, replyCount, replyText, share, shareButton,
          shareCount, shareSymbol, tellImgHolder, tellMediaContentHolder, userImage,
          userNameHandleTimeHead, userTellContent, videoControl, webClick);
    }
    // getResourceName turns the id into package:type/entry form. Example: if only heart_symbol is
    // missing, the first four lookups succeed, id is R.id.heart_symbol at the break, and the
    // message ends in id/heart_symbol. Only the first missing view in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a missing view, not a resource or inflation
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
