/*
 * Shows a list of tell posts inside a host fragment, picking one of five row layouts for each post
 * and filling it from a TellPostModel. getItemViewType sorts each post by its repost or reply
 * flags, its ad flag and whether its text looks like it has a link. onCreateViewHolder inflates
 * the matching binding and holder, and onBindViewHolder fills it. Repost and reply rows build a
 * second TellAdapter with inDobaraView set to true, which shows the referenced post in a
 * horizontal list. The more-options button on a row opens showTellMenu, whose
 * TellMenuClickListener sends edit, delete, report, share, retell and reply to the host fragment
 * according to the fragment's concrete class.
 */
package app.tell.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.binding.TellDobaraItemBinding;
import app.binding.TellItemBinding;
import app.feed.adapter.NativeAdViewHolder;
import app.post.hashtag.TellSecondaryItemClickListener;
import app.post.hashtag.TellPostItemClickListener;
import app.post.hashtag.HashTagClickListener;
import app.post.hashtag.MentionClickListener;
import app.post.hashtag.TellIndexClickListener;
import app.post.hashtag.MediaTellClickListener;
import app.post.hashtag.HashTagTapListener;
import app.post.hashtag.TellFragmentClickListener;
import app.post.hashtag.TellPositionClickListener;
import app.post.hashtag.TellActionClickListener;
import app.post.hashtag.TellFragmentDispatchClickListener;
import app.post.hashtag.DobaraTellViewHolder;
import app.post.hashtag.TellItemClickListener;
import app.post.hashtag.TellGuardedItemClickListener;
import app.post.hashtag.LoggingTellClickListener;
import app.post.hashtag.TellHashTagCallback;
import app.post.hashtag.TellMentionClickListener;
import app.post.hashtag.TellPositionClickListener2;
import app.post.hashtag.MediaHolderClickListener;
import app.post.hashtag.HashTagClickListener2;
import app.post.hashtag.TellOpenClickListener;
import app.post.hashtag.TellRemoveClickListener;
import app.post.hashtag.TellSelectClickListener;
import app.post.hashtag.TellOwnerClickListener;
import app.post.hashtag.GatedTellClickListener;
import app.post.hashtag.TellPreviewCallback;
import app.post.hashtag.TellLinkClickListener;
import app.post.hashtag.LinkTextViewHolder;
import app.post.hashtag.TellPostSender;
import app.post.hashtag.TellViewHolder;
import app.tell.ui.CancelDeleteFragmentListener;
import app.tell.ui.DismissDialogListener;
import app.tell.ui.CancelReportFragmentListener;
import app.tell.ui.ReportTellListener2;
import app.tell.ui.DeleteTellListener;
import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.ReportTellFragmentListener;
import app.tell.ui.ReportTellFromListListener;
import app.tell.ui.TellListFragment;
import app.tell.ui.listeners.DeleteTellClickListener;
import app.tell.ui.listeners.DetailDeleteTellClickListener;
import app.tell.ui.listeners.DetailDismissListener;
import app.tell.ui.listeners.FrontDismissListener;
import app.tell.ui.listeners.SingleHashTagDeleteTellListener;
import app.tell.ui.listeners.SingleHashTagDismissListener;
import app.util.TimeFormatter;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

import app.anim.hashtag.HashTagHelper;
import app.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Row kinds are the int fields below. getItemViewType returns one of them and onCreateViewHolder
 * compares against the same fields, so the values must stay distinct; if two shared a value, the
 * earlier branch in onCreateViewHolder would take both kinds.
 */
public class TellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Used for a repost or reply whose text contains "http" or "ftp". It maps to TellViewHolder,
   * which also loads a link preview.
   */
  public int dobaraLinkType = 4;
  public int linkType = 5;
  public int dobaraType = 2;
  public int textType = 1;
  /**
   * Used for posts whose ad flag is set and which carry no repost or reply flag. These rows get a
   * NativeAdViewHolder instead of a tell layout.
   */
  public int adType = 3;
  /**
   * The list is stored as passed, without a copy, and is read on every callback. Whoever changes
   * it must call a notify method before the next layout. A nested adapter has this field replaced
   * with a fresh one-item list.
   */
  public List<TellPostModel> tells;
  /**
   * The host fragment. Its concrete class decides which menu handlers run and whether the action
   * row is shown. It also supplies the activity, resources and Glide lifecycle used while binding.
   */
  public Fragment fragment;
  /**
   * True only for the inner adapter built inside a repost or reply row. In that mode the repost
   * holders hide their action row and more button, and the text and link holders receive the flag
   * through their bind methods.
   */
  public boolean inDobaraView = false;

  /**
   * requireActivity throws IllegalStateException when the fragment is not attached, so the adapter
   * has to be created after attachment. The session made here is the one showTellMenu uses to pick
   * the owner menu.
   */
  public TellAdapter(Fragment fragment, boolean inDobaraView, List<TellPostModel> tells) {
    this.fragment = fragment;
    this.inDobaraView = inDobaraView;
    this.tells = tells;
    session = new UserSession(fragment.requireActivity());
  }

  @Override
  public int getItemCount() {
    // A null list gives zero rows. RecyclerView then never asks for a view type or a bind, and
    // those calls use tells.get without a null check.
    return tells != null ? tells.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {

    // The repost and reply flags are checked before the ad flag. A post flagged both as an ad and
    // as a repost therefore gets a repost row.
    if (tells.get(position).isHas_dobara_tell() || tells.get(position).isHas_reply_tell()) {
      // This is a plain substring test, not a URL parse. For example, text "my ftp notes" yields
      // dobaraLinkType even without "://". The regex in onBindViewHolder then finds nothing and
      // the link preview stays hidden.
      if (tells.get(position).getTell_text_content().contains("http") || tells.get(position).getTell_text_content().contains("ftp")) {
        return dobaraLinkType;
      } else {
        return dobaraType;
      }
    } else if (tells.get(position).isAdsType()) {
      // Reached only when neither the repost flag nor the reply flag is set.
      return adType;
    } else {
      // Example: an unflagged post reading "hello" returns textType 1 and gets a TellPostSender.
      // One reading "see https" returns linkType 5 and gets a LinkTextViewHolder.
      if (tells.get(position).getTell_text_content().contains("http") || tells.get(position).getTell_text_content().contains("ftp")) {
        return linkType;
      } else {
        return textType;
      }
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
    // Text and link rows share TellItemBinding but use different holders. The two repost kinds
    // share TellDobaraItemBinding in the same way.
    if (viewType == textType) {
      // attachToParent is false because RecyclerView adds the view itself. Passing parent still
      // gives the inflated root the parent's layout params.
      TellItemBinding descriptionBinding = TellItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new TellPostSender(descriptionBinding);
    } else if (viewType == linkType) {
      TellItemBinding descriptionBinding = TellItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new LinkTextViewHolder(descriptionBinding);
    } else if (viewType == dobaraLinkType) {
      // dobaraLinkType goes to TellViewHolder and dobaraType goes to DobaraTellViewHolder.
      // onBindViewHolder tells the two apart by these classes.
      TellDobaraItemBinding descriptionBinding = TellDobaraItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new TellViewHolder(descriptionBinding);
    } else if (viewType == dobaraType) {
      TellDobaraItemBinding descriptionBinding = TellDobaraItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new DobaraTellViewHolder(descriptionBinding);
    } else if (viewType == adType) {
      // Ad rows inflate a plain layout with no view binding and wrap it in NativeAdViewHolder. The
      // ad is loaded when the row is bound.
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.native_maditation_holder_file, parent, false);
      parent.getContext();
      return new NativeAdViewHolder(view);

    } else {
      // Any view type not matched above falls back to the plain repost layout and holder.
      TellDobaraItemBinding descriptionBinding = TellDobaraItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new DobaraTellViewHolder(descriptionBinding);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    // Each holder class has its own branch. The two repost branches are written out in full and
    // are nearly identical, so a change to one usually needs the same change in the other. The
    // text and link branches delegate to their holders' bind methods.
    if (holder instanceof DobaraTellViewHolder) {
      DobaraTellViewHolder dobaraHolder = (DobaraTellViewHolder) holder;
      // The model is stored on the holder so the click listeners below can read the post shown at
      // bind time.
      TellPostModel model = tells.get(position);
      dobaraHolder.tellModel = model;
      // A new UserSession is built on every bind. Its user id decides whether the heart icon is
      // drawn filled.
      dobaraHolder.session = new UserSession(fragment.requireActivity());
      // The nested list and label are built only when referenced data exists and a flag is set. A
      // flagged post with null other data skips both, and the label is left as it was.
      if (model.getOther_tell_data() != null && (model.isHas_dobara_tell() || model.isHas_reply_tell())) {
        // A new inner adapter is made on each bind, with inDobaraView true so its rows hide the
        // action controls. If the referenced post itself has a flag and other data, its inner row
        // nests again in the same way.
        dobaraHolder.dobaraAdapter = new TellAdapter(fragment, true, dobaraHolder.dobaraTells);
        LinearLayoutManager manager = dobaraHolder.layoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dobaraHolder.viewBinding.dobaraTellRecycler.setLayoutManager(manager);
        dobaraHolder.viewBinding.dobaraTellRecycler.setAdapter(dobaraHolder.dobaraAdapter);
        // Turning off nested scrolling keeps the inner horizontal list from taking part in the
        // outer list's scroll.
        dobaraHolder.viewBinding.dobaraTellRecycler.setNestedScrollingEnabled(false);
        // The list given to the constructor is replaced by this one-item list, so the inner
        // adapter always shows exactly the referenced post.
        ArrayList<TellPostModel> list = new ArrayList<>();
        list.add(model.getOther_tell_data());
        TellAdapter dobaraAdapter = dobaraHolder.dobaraAdapter;
        dobaraAdapter.tells = list;
        // A full refresh is needed because the inner adapter's list was swapped after setAdapter
        // had already been called.
        dobaraAdapter.notifyDataSetChanged();
        dobaraHolder.viewBinding.dobaraTellLabel.setVisibility(View.VISIBLE);
        String label;
        // Example: reply only gives "Reply to @" plus the other post's handle. Retell only gives
        // "Re-Tale @" plus this post's own handle. With both flags set, the retell text assigned
        // next replaces the reply text.
        if (model.isHas_reply_tell()) {
          label = "Reply to" + " <font color='#F06292'>@"
              + escapeHtml(model.getOther_tell_data().getTell_added_user_handel_id()) + "</font>";
        } else {
          label = "";
        }
        if (position == 0) {
          Log.e("kjsdfksff", "dobara tell status " + model.isHas_dobara_tell());
        }
        if (model.isHas_dobara_tell()) {
          label = "Re-Tale" + " <font color='#F06292'>@" + escapeHtml(model.getTell_added_user_handel_id())
              + "</font>";
        }
        // On API 24 and above the mode-taking fromHtml is used; older versions only offer the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
          dobaraHolder.viewBinding.dobaraTellLabel.setText(Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT));
        } else {
          dobaraHolder.viewBinding.dobaraTellLabel.setText(Html.fromHtml(label));
        }
      }
      String tellText = model.getTell_text_content();
      ArrayList<String> urls = new ArrayList<>();
      // The pattern matches an http, https, ftp or file scheme, then any run of allowed
      // characters, which include space, comma, dot and semicolon. It must end on a character from
      // the narrower second set, so a trailing dot or comma is left off the match. Because spaces
      // are allowed, one match can span several words. The pattern is compiled again on every
      // bind.
      Matcher matcher = Pattern.compile("\\b((?:https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:, .;]*[-a-zA-Z0-9+&@#/%=~_|])",
          Pattern.CASE_INSENSITIVE).matcher(tellText);
      while (matcher.find()) {
        urls.add(tellText.substring(matcher.start(0), matcher.end(0)));
      }
      String joinedUrls;
      if (urls.size() == 0) {
        System.out.println("-1");
        joinedUrls = "";
      } else {
        joinedUrls = "";
        for (String url : urls) {
          joinedUrls = joinedUrls + url;
        }
      }
      // Splitting on a space always returns at least one element, so index 0 exists even when
      // joinedUrls is empty.
      String firstUrl = joinedUrls.split(" ")[0];
      // The profile picture is read from Firebase Storage at profileImage/ followed by the user id
      // joined directly to "profile_image.jpg". For example, user id "u1" gives
      // "u1profile_image.jpg".
      StorageReference reference = FirebaseStorage.getInstance().getReference().child("profileImage")
          .child(model.getTell_added_user_id() + "profile_image.jpg");
      // Glide is tied to the activity's lifecycle here. A missing or failed image shows the same
      // placeholder icon. The image is decoded at 400 by 400 and center-cropped, and
      // DiskCacheStrategy.ALL caches both the source and the resized result.
      com.bumptech.glide.Glide.with(fragment.requireActivity()).load(reference)
          .placeholder(R.drawable.ic_user_img).error(R.drawable.ic_user_img).override(400, 400).centerCrop().dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
          .into(dobaraHolder.viewBinding.profileImage);
      // Always shows the first item of the media count. For example, three media give "1/3".
      // Whether this text is visible is decided later.
      dobaraHolder.viewBinding.mediaCountText.setText("1/" + model.getTell_media_list().size());
      // Repost rows without a link never show the preview area, so it is hidden on every bind.
      dobaraHolder.viewBinding.linkPreviewLayout.setVisibility(View.GONE);
      Log.e("kjdhfksdf", "then url is  " + firstUrl);
      // Actions show only in a top-level adapter whose host is not DobaraTellAurReplyFrag. The
      // else branch also hides the more button, so nested rows cannot open the popup menu.
      if (!(fragment instanceof DobaraTellAurReplyFrag) && !inDobaraView) {
        dobaraHolder.viewBinding.tellActionsLayout.setVisibility(View.VISIBLE);
        dobaraHolder.viewBinding.tellActionsDivider.setVisibility(View.VISIBLE);
        dobaraHolder.viewBinding.mediaCountLayout.setVisibility(View.VISIBLE);
      } else {
        dobaraHolder.viewBinding.tellActionsDivider.setVisibility(View.GONE);
        dobaraHolder.viewBinding.tellActionsLayout.setVisibility(View.GONE);
        dobaraHolder.viewBinding.moreOptionButton.setVisibility(View.GONE);
      }
      // Concatenating with an empty string turns each count into text for setText.
      dobaraHolder.viewBinding.dobaraCountText.setText("" + model.getDobara_tell_count());
      dobaraHolder.viewBinding.likeCountText.setText("" + model.getTell_like_count());
      dobaraHolder.viewBinding.replyCountText.setText("" + model.getTell_reply_count());
      dobaraHolder.viewBinding.tellText.setText(model.getTell_text_content());
      dobaraHolder.viewBinding.shareCountText.setText("" + model.getTell_share_count());
      // The heart is filled when the liked-users list holds the signed-in user's id, and outlined
      // otherwise. Both branches set the icon so a recycled row never keeps the previous post's
      // state.
      if (model.getLikedUserIdsList().contains(dobaraHolder.session.getUserId())) {
        dobaraHolder.viewBinding.likeIcon.setImageDrawable(fragment.requireActivity().getResources()
            .getDrawable(R.drawable.ic_heart_colored));
      } else {
        dobaraHolder.viewBinding.likeIcon.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.ic_heart));
      }
      new TimeFormatter();
      String timeAgo;
      // Falls back to " 1 m" both when there is no timestamp and when TimeFormatter returns null.
      if (model.getTellAddedTimeStamp() != null) {
        long time = model.getTellAddedTimeStamp().getTime();
        fragment.getActivity();
        timeAgo = TimeFormatter.getTimeAgo(time);
        if (timeAgo == null) {
          timeAgo = " 1 m";
        }
      } else {
        timeAgo = " 1 m";
      }
      // The name is shown bold and dark grey, the @handle pink, and a bullet and the time grey.
      // The name and handle go through escapeHtml, so a name such as "A<b" shows literally instead
      // of becoming markup.
      String header = "<b> <font color='#424242'> " + escapeHtml(model.getTell_added_user_name())
          + "</font></b>  " + " <font color='#ff0066'>@"
          + escapeHtml(model.getTell_added_user_handel_id()) + "</font>  <font color='#9E9E9E'> \u2022   "
          + timeAgo + " </font>";
      if (Build.VERSION.SDK_INT >= 24) {
        dobaraHolder.viewBinding.tellHeaderText.setText(Html.fromHtml(header, Html.FROM_HTML_MODE_COMPACT));
      } else {
        dobaraHolder.viewBinding.tellHeaderText.setText(Html.fromHtml(header));
      }
      // This runs after the action block, so the media-count layout ends up hidden for posts with
      // zero or one media even when the actions are shown. For example, two media show the next
      // arrow and "1/2".
      if (model.getTell_media_list().size() > 1) {
        dobaraHolder.viewBinding.mediaNextIcon.setVisibility(View.VISIBLE);
        dobaraHolder.viewBinding.mediaCountLayout.setVisibility(View.VISIBLE);
      } else {
        dobaraHolder.viewBinding.mediaCountLayout.setVisibility(View.GONE);
        dobaraHolder.viewBinding.mediaNextIcon.setVisibility(View.GONE);
      }
      // Only the first media entry is shown. Entries are cast to String, so the list must hold
      // strings. Video controls appear when that entry contains ".mp4" or the fixed video marker
      // text.
      if (model.getTell_media_list().size() > 0) {
        dobaraHolder.viewBinding.mediaLayout.setVisibility(View.VISIBLE);
        if (!((String) model.getTell_media_list().get(0)).contains(".mp4")
            && !((String) model.getTell_media_list().get(0)).contains("tellappSerQ38videos")) {
          dobaraHolder.viewBinding.videoOverlay.setVisibility(View.GONE);
          dobaraHolder.viewBinding.videoPlayIcon.setVisibility(View.GONE);
          dobaraHolder.viewBinding.videoIndicator.setVisibility(View.GONE);
        } else {
          dobaraHolder.viewBinding.videoPlayIcon.setVisibility(View.VISIBLE);
          dobaraHolder.viewBinding.videoOverlay.setVisibility(View.VISIBLE);
          dobaraHolder.viewBinding.videoIndicator.setVisibility(View.VISIBLE);
        }
        Log.e("sdkfskff", "media list size " + model.getTell_media_list().size());
        Log.e("sdkfskff", "media 0 index content " + (String) model.getTell_media_list().get(0));
        String firstMedia = (String) model.getTell_media_list().get(0);
        // This load is tied to the fragment's lifecycle and decoded at 800 by 560. A color
        // placeholder fills the image while it loads and when it fails.
        com.bumptech.glide.Glide.with(fragment).load(firstMedia).placeholder(R.color.primary_500).error(R.color.primary_500).override(800, 560)
            .into(dobaraHolder.viewBinding.mediaImage);
      } else {
        dobaraHolder.viewBinding.mediaLayout.setVisibility(View.GONE);
      }
      // Reset on every bind so a lock set while the holder showed an earlier post does not carry
      // over to this one.
      dobaraHolder.clickLocked = false;
      (dobaraHolder.textHashTagHelper = HashTagHelper.Creator.create(fragment.getResources().getColor(R.color.primary_300),
          fragment.getResources().getColor(R.color.primary_600), new HashTagClickListener(dobaraHolder, fragment, model))).handle(dobaraHolder.viewBinding.tellText);
      // Adds clickable web URL spans to the tell text. The next line sets LinkMovementMethod,
      // which these spans and the hashtag spans need in order to receive taps.
      Linkify.addLinks(dobaraHolder.viewBinding.tellText, Linkify.WEB_URLS);
      dobaraHolder.viewBinding.tellText.setMovementMethod(LinkMovementMethod.getInstance());
      (dobaraHolder.headerHashTagHelper = HashTagHelper.Creator.create(fragment.getResources().getColor(R.color.primary_200),
          fragment.getResources().getColor(R.color.primary_500), new HashTagTapListener(dobaraHolder, fragment, model))).handle(dobaraHolder.viewBinding.tellHeaderText);
      // Tapping the reply or retell label goes to MentionClickListener with this holder and post.
      dobaraHolder.viewBinding.dobaraTellLabel.setOnClickListener(new MentionClickListener(dobaraHolder, model, fragment));
      dobaraHolder.viewBinding.tellText.setOnClickListener(new TellItemClickListener(dobaraHolder, fragment, model));
      dobaraHolder.viewBinding.tellCard.setOnClickListener(new TellSecondaryItemClickListener(dobaraHolder, fragment, model));
      dobaraHolder.viewBinding.tellText.setOnClickListener(new TellGuardedItemClickListener(dobaraHolder, fragment, model));
      dobaraHolder.viewBinding.tellCard.setOnClickListener(new TellPostItemClickListener(dobaraHolder, fragment, model));
      // The media listener also gets the bind-time position, as do the share, like, retell and
      // reply listeners below. They refer to the row as it was when bound.
      dobaraHolder.viewBinding.mediaLayout.setOnClickListener(new MediaTellClickListener(dobaraHolder, fragment, position, model));
      dobaraHolder.viewBinding.shareButton.setOnClickListener(new TellFragmentDispatchClickListener(dobaraHolder, fragment, model, position, dobaraHolder));
      dobaraHolder.viewBinding.profileImage.setOnClickListener(new TellFragmentClickListener(dobaraHolder, fragment, model));
      dobaraHolder.viewBinding.likeButton.setOnClickListener(new TellIndexClickListener(dobaraHolder, fragment, model, position));
      dobaraHolder.viewBinding.retellButton.setOnClickListener(new TellActionClickListener(dobaraHolder, fragment, model, position));
      dobaraHolder.viewBinding.replyButton.setOnClickListener(new TellPositionClickListener(dobaraHolder, fragment, model, position));
      Log.e("khfksfsf", "TellDobaraViewHolder inside on bind view holder " + position);
      // The arrow is turned 180 degrees before the menu opens. The row's root view is passed on so
      // the share item can use it as its anchor view.
      dobaraHolder.viewBinding.moreOptionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dobaraHolder.viewBinding.moreOptionButton.setRotation(180);
          showTellMenu(TellAdapter.this, v, position, dobaraHolder.itemView);
        }
      });

    } else if (holder instanceof TellViewHolder) {
      // Repost or reply row whose text looks like a link. It follows the branch above, except that
      // the retell label is bold, the URLs are joined with spaces, a link preview is loaded, and
      // different listener classes are used.
      Log.e("khfksfsf", "TellLinkDobaraVH inside on bind view holder " + position);
      TellViewHolder linkVH = (TellViewHolder) holder;
      TellPostModel model = tells.get(position);
      linkVH.tellModel = model;
      linkVH.session = new UserSession(fragment.requireActivity());
      if (model.getOther_tell_data() != null && (model.isHas_dobara_tell() || model.isHas_reply_tell())) {
        // As above: the inner adapter is created in nested mode and then handed a one-item list
        // holding the referenced post.
        linkVH.dobaraAdapter = new TellAdapter(fragment, true, linkVH.dobaraTells);
        LinearLayoutManager manager = linkVH.layoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        linkVH.viewBinding.dobaraTellRecycler.setLayoutManager(manager);
        linkVH.viewBinding.dobaraTellRecycler.setAdapter(linkVH.dobaraAdapter);
        linkVH.viewBinding.dobaraTellRecycler.setNestedScrollingEnabled(false);
        ArrayList<TellPostModel> list = new ArrayList<>();
        list.add(model.getOther_tell_data());
        TellAdapter dobaraAdapter = linkVH.dobaraAdapter;
        dobaraAdapter.tells = list;
        dobaraAdapter.notifyDataSetChanged();
        linkVH.viewBinding.dobaraTellLabel.setVisibility(View.VISIBLE);
        String label;
        // Reply gives "Reply to @" plus the other post's handle. A retell then overwrites it with
        // "Re-Tale" and this post's own handle wrapped in bold.
        if (model.isHas_reply_tell()) {
          label = "Reply to" + " <font color='#F06292'>@"
              + escapeHtml(model.getOther_tell_data().getTell_added_user_handel_id()) + "</font>";
        } else {
          label = "";
        }
        if (position == 0) {
          Log.e("kjsdfksff", "dobara tell status " + model.isHas_dobara_tell());
        }
        if (model.isHas_dobara_tell()) {
          label = "Re-Tale" + "<b> <font color='#F06292'>@"
              + escapeHtml(model.getTell_added_user_handel_id()) + "</font> </b>";
        }
        if (Build.VERSION.SDK_INT >= 24) {
          linkVH.viewBinding.dobaraTellLabel.setText(Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT));
        } else {
          linkVH.viewBinding.dobaraTellLabel.setText(Html.fromHtml(label));
        }
      }
      String tellText = model.getTell_text_content();
      ArrayList<String> urls = new ArrayList<>();
      Matcher matcher = Pattern.compile("\\b((?:https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:, .;]*[-a-zA-Z0-9+&@#/%=~_|])",
          Pattern.CASE_INSENSITIVE).matcher(tellText);
      while (matcher.find()) {
        urls.add(tellText.substring(matcher.start(0), matcher.end(0)));
      }
      String joinedUrls;
      if (urls.size() == 0) {
        System.out.println("-1");
        joinedUrls = "";
      } else {
        joinedUrls = "";
        for (String url : urls) {
          // Each match is followed by a space, so the split below keeps only the text up to the
          // first space. Example: text holding two links joined by " and " can match as a single
          // span, because spaces are allowed; the split then keeps just the first link.
          joinedUrls = joinedUrls + url + " ";
        }
      }
      String firstUrl = joinedUrls.split(" ")[0];
      StorageReference reference = FirebaseStorage.getInstance().getReference().child("profileImage")
          .child(model.getTell_added_user_id() + "profile_image.jpg");
      com.bumptech.glide.Glide.with(fragment.requireActivity()).load(reference)
          .placeholder(R.drawable.ic_user_img).error(R.drawable.ic_user_img).override(400, 400).centerCrop().dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
          .into(linkVH.viewBinding.profileImage);
      // The preview is hidden here and is left hidden when no URL is found.
      linkVH.viewBinding.mediaCountText.setText("1/" + model.getTell_media_list().size());
      linkVH.viewBinding.linkPreviewLayout.setVisibility(View.GONE);
      // The label listener is set on every bind, whether or not this post has referenced data.
      linkVH.viewBinding.dobaraTellLabel.setOnClickListener(new TellMentionClickListener(linkVH, model, fragment));
      // firstUrl is non-empty only when the pattern found at least one match.
      if (firstUrl.length() > 0) {
        // Loads a preview of the first link found in the tell text
        c.f.a.a.a.e_2 previewLoader = new c.f.a.a.a.e_2();
        c.f.a.a.a.d_2[] previewContents = new c.f.a.a.a.d_2[1];
        previewLoader.f(new TellPreviewCallback(linkVH, previewContents, fragment), firstUrl);
        // The video icon is shown when AnimUtils.isYoutubeUrl accepts the URL or the URL contains ".mp4" or ".3gp".
        if (!AnimUtils.isYoutubeUrl(firstUrl) && !firstUrl.contains(".mp4") && !firstUrl.contains(".3gp")) {
          linkVH.viewBinding.linkVideoIcon.setVisibility(View.GONE);
        } else {
          linkVH.viewBinding.linkVideoIcon.setVisibility(View.VISIBLE);
        }
        // The preview click listener is attached only on this path, when a link was found.
        linkVH.viewBinding.linkPreviewLayout.setOnClickListener(new TellLinkClickListener(linkVH, firstUrl, fragment, position));
      } else {
        linkVH.viewBinding.linkPreviewLayout.setVisibility(View.GONE);
      }
      Log.e("kjdhfksdf", "then url is  " + firstUrl);
      // Same visibility rule as the other repost branch: the action row and more button are hidden
      // in nested mode or inside DobaraTellAurReplyFrag.
      if (!(fragment instanceof DobaraTellAurReplyFrag) && !inDobaraView) {
        linkVH.viewBinding.tellActionsLayout.setVisibility(View.VISIBLE);
        linkVH.viewBinding.tellActionsDivider.setVisibility(View.VISIBLE);
        linkVH.viewBinding.mediaCountLayout.setVisibility(View.VISIBLE);
      } else {
        linkVH.viewBinding.tellActionsDivider.setVisibility(View.GONE);
        linkVH.viewBinding.tellActionsLayout.setVisibility(View.GONE);
        linkVH.viewBinding.moreOptionButton.setVisibility(View.GONE);
      }
      linkVH.viewBinding.dobaraCountText.setText("" + model.getDobara_tell_count());
      linkVH.viewBinding.likeCountText.setText("" + model.getTell_like_count());
      linkVH.viewBinding.replyCountText.setText("" + model.getTell_reply_count());
      linkVH.viewBinding.tellText.setText(model.getTell_text_content());
      linkVH.viewBinding.shareCountText.setText("" + model.getTell_share_count());
      // Filled or outlined heart, chosen the same way as in the other repost branch.
      if (model.getLikedUserIdsList().contains(linkVH.session.getUserId())) {
        linkVH.viewBinding.likeIcon.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.ic_heart_colored));
      } else {
        linkVH.viewBinding.likeIcon.setImageDrawable(fragment.requireActivity().getResources().getDrawable(R.drawable.ic_heart));
      }
      // The timestamp fallback matches the other repost branch.
      new TimeFormatter();
      String timeAgo;
      if (model.getTellAddedTimeStamp() != null) {
        long time = model.getTellAddedTimeStamp().getTime();
        fragment.getActivity();
        timeAgo = TimeFormatter.getTimeAgo(time);
        if (timeAgo == null) {
          timeAgo = " 1 m";
        }
      } else {
        timeAgo = " 1 m";
      }
      String header = "<b> <font color='#424242'> " + escapeHtml(model.getTell_added_user_name())
          + "</font></b>  " + " <font color='#ff0066'>@"
          + escapeHtml(model.getTell_added_user_handel_id()) + "</font>  <font color='#9E9E9E'> \u2022   "
          + timeAgo + " </font>";
      if (Build.VERSION.SDK_INT >= 24) {
        linkVH.viewBinding.tellHeaderText.setText(Html.fromHtml(header, Html.FROM_HTML_MODE_COMPACT));
      } else {
        linkVH.viewBinding.tellHeaderText.setText(Html.fromHtml(header));
      }
      // This runs after the action block, so the media-count layout is shown only when there are
      // at least two media.
      if (model.getTell_media_list().size() > 1) {
        linkVH.viewBinding.mediaNextIcon.setVisibility(View.VISIBLE);
        linkVH.viewBinding.mediaCountLayout.setVisibility(View.VISIBLE);
      } else {
        linkVH.viewBinding.mediaCountLayout.setVisibility(View.GONE);
        linkVH.viewBinding.mediaNextIcon.setVisibility(View.GONE);
      }
      // Only the first media entry is loaded. The video check uses the same two markers as the
      // other repost branch.
      if (model.getTell_media_list().size() > 0) {
        linkVH.viewBinding.mediaLayout.setVisibility(View.VISIBLE);
        if (!((String) model.getTell_media_list().get(0)).contains(".mp4")
            && !((String) model.getTell_media_list().get(0)).contains("tellappSerQ38videos")) {
          linkVH.viewBinding.videoOverlay.setVisibility(View.GONE);
          linkVH.viewBinding.videoPlayIcon.setVisibility(View.GONE);
          linkVH.viewBinding.videoIndicator.setVisibility(View.GONE);
        } else {
          linkVH.viewBinding.videoPlayIcon.setVisibility(View.VISIBLE);
          linkVH.viewBinding.videoOverlay.setVisibility(View.VISIBLE);
          linkVH.viewBinding.videoIndicator.setVisibility(View.VISIBLE);
        }
        Log.e("sdkfskff", "media list size " + model.getTell_media_list().size());
        Log.e("sdkfskff", "media 0 index content " + (String) model.getTell_media_list().get(0));
        String firstMedia = (String) model.getTell_media_list().get(0);
        com.bumptech.glide.Glide.with(fragment).load(firstMedia).placeholder(R.color.primary_500).error(R.color.primary_500).override(800, 560)
            .into(linkVH.viewBinding.mediaImage);
      } else {
        linkVH.viewBinding.mediaLayout.setVisibility(View.GONE);
      }
      // Reset on every bind, as above, so a recycled holder starts unlocked.
      linkVH.clickLocked = false;
      (linkVH.textHashTagHelper = HashTagHelper.Creator.create(fragment.getResources().getColor(R.color.primary_300), fragment.getResources().getColor(R.color.primary_600),
          new TellHashTagCallback(linkVH, fragment, model))).handle(linkVH.viewBinding.tellText);
      Linkify.addLinks(linkVH.viewBinding.tellText, Linkify.WEB_URLS);
      linkVH.viewBinding.tellText.setMovementMethod(LinkMovementMethod.getInstance());
      (linkVH.headerHashTagHelper = HashTagHelper.Creator.create(fragment.getResources().getColor(R.color.primary_200), fragment.getResources().getColor(R.color.primary_500),
          new HashTagClickListener2(linkVH, fragment, model))).handle(linkVH.viewBinding.tellHeaderText);
      // Text, card, media, share, profile, like, retell and reply each get their own listener,
      // built from the holder, fragment, post and, for some, the bind-time position.
      linkVH.viewBinding.tellText.setOnClickListener(new GatedTellClickListener(linkVH, fragment, model));
      linkVH.viewBinding.tellCard.setOnClickListener(new LoggingTellClickListener(linkVH, fragment, model));
      linkVH.viewBinding.mediaLayout.setOnClickListener(new MediaHolderClickListener(linkVH, fragment, position, model));
      linkVH.viewBinding.shareButton.setOnClickListener(new TellOwnerClickListener(linkVH, fragment, model, position, linkVH));
      linkVH.viewBinding.profileImage.setOnClickListener(new TellOpenClickListener(linkVH, fragment, model));
      linkVH.viewBinding.likeButton.setOnClickListener(new TellPositionClickListener2(linkVH, fragment, model, position));
      linkVH.viewBinding.retellButton.setOnClickListener(new TellSelectClickListener(linkVH, fragment, model, position));
      linkVH.viewBinding.replyButton.setOnClickListener(new TellRemoveClickListener(linkVH, fragment, model, position));
      // Opens the popup menu for this row, as in the other branches.
      linkVH.viewBinding.moreOptionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          linkVH.viewBinding.moreOptionButton.setRotation(180);
          showTellMenu(TellAdapter.this, v, position, linkVH.itemView);
        }
      });
    } else if (holder instanceof LinkTextViewHolder) {
      Log.e("khfksfsf", "TellLinkTextVH inside on bind view holder " + position);
      LinkTextViewHolder linkVH = (LinkTextViewHolder) holder;
      // The holder fills itself from the model. The more-button listener is set after bind
      // returns, so this adapter's menu handler is the one the button ends up with.
      linkVH.bind(linkVH, fragment, tells.get(position), position, inDobaraView);
      linkVH.viewBinding.moreOptionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          linkVH.viewBinding.moreOptionButton.setRotation(180);
          showTellMenu(TellAdapter.this, v, position, linkVH.itemView);
        }
      });
    } else if (holder instanceof TellPostSender) {
      // Plain-text row: bind fills it and the adapter then adds the more-options listener.
      Log.e("khfksfsf", "TellViewHolder inside on bind view holder " + position);
      TellPostSender tellHolder = (TellPostSender) holder;
      // inDobaraView is passed through so a nested text row can hide its own action controls.
      tellHolder.bind(tellHolder, fragment, tells.get(position), position, inDobaraView);
      Log.e("khfksfsf", "TellViewHolder aafter set inside on bind view holder " + position);
      tellHolder.viewBinding.moreOptionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          tellHolder.viewBinding.moreOptionButton.setRotation(180);
          showTellMenu(TellAdapter.this, v, position, tellHolder.itemView);
        }
      });

    } else if (holder instanceof NativeAdViewHolder) {
      ( (NativeAdViewHolder) holder).loadNativeAd(fragment.getActivity(), -23401, fragment.getResources().getString(R.string.news_feed_google_native_ad), true);
    }

  }

  // Escapes user supplied text before it is placed into HTML markup
  private static String escapeHtml(String text) {
    return TextUtils.htmlEncode(String.valueOf(text));
  }

  /**
   * Static, but every item and dismiss action goes back through the given adapter. The position
   * must still be valid in adapter.tells when this runs.
   */
  public static void showTellMenu(final TellAdapter adapter, View v, int position, View itemView) {
    PopupMenu popup = new PopupMenu(v.getContext(), v);
    MenuInflater inflater = popup.getMenuInflater();

    // The ids are compared ignoring case. The owner gets tell_menu and anyone else gets
    // tell_othr_user_menu, so the available actions depend on this match.
    if (adapter.tells.get(position).getTell_added_user_id().equalsIgnoreCase(adapter.session.getUserId())) {
      inflater.inflate(R.menu.tell_menu, popup.getMenu());
    } else {
      inflater.inflate(R.menu.tell_othr_user_menu, popup.getMenu());
    }
    // The item listener is an inner instance bound to this adapter, so it reads that adapter's
    // fragment and tells when an item is tapped.
    popup.setOnMenuItemClickListener(adapter.new TellMenuClickListener(position, itemView));
    // The dismiss listener receives the adapter and the pressed button view.
    popup.setOnDismissListener(new TellMenuDismissListener(adapter, v));

    popup.show();

  }

  /**
   * Handles a tap on a popup-menu item for one row. The first instanceof test that matches the
   * host fragment decides the handler; if none matches, nothing happens.
   */
  public class TellMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Position captured when the row was bound. tells is read at this index when an item is
     * tapped.
     */
    public int position;
    /**
     * Root view of the row, passed to the share handlers.
     */
    public View anchorView;

    public TellMenuClickListener(int position, View anchorView) {
      this.position = position;
      this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

      fragment.getActivity();
      // Each case checks the host fragment's class in the same order: front view, detail view,
      // hashtag view, tell list, reply list.
      switch (item.getItemId()) {
        case R.id.edit:
          // The three single-view fragments edit directly. The two list fragments navigate to the
          // edit screen with the post in a Bundle.
          if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).editTell(tells.get(position));
          } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).editTell(tells.get(position));
          } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).editTell(tells.get(position));
          } else if (fragment instanceof TellListFragment) {
            TellListFragment listFragment = (TellListFragment) fragment;
            TellPostModel model = tells.get(position);
            Bundle bundle = new Bundle();
            // The key "tell_post" must match what the edit screen reads. The model is stored as a
            // Serializable.
            bundle.putSerializable("tell_post", model);
            // isProfileScreen picks the navigation action whose source is the profile screen
            // instead of the main tell screen. The action has to exist from the current
            // destination.
            if (listFragment.isProfileScreen) {
              listFragment.navController.navigate(R.id.action_viewProfileFragment_to_editTellFragment, bundle);
            } else {
              listFragment.navController.navigate(R.id.action_tellMainFragment_to_editTellFragment, bundle);
            }
          } else if (fragment instanceof ReplyTellListFragment) {
            ReplyTellListFragment feedFragment = (ReplyTellListFragment) fragment;
            TellPostModel model = tells.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tell_post", model);
            // For the reply list, isFromProfile chooses between the same two navigation actions.
            if (feedFragment.isFromProfile) {
              feedFragment.navController.navigate(R.id.action_viewProfileFragment_to_editTellFragment, bundle);
            } else {
              feedFragment.navController.navigate(R.id.action_tellMainFragment_to_editTellFragment, bundle);
            }
          } else if (fragment instanceof TellListFragment) {
            TellListFragment tellListFragment = (TellListFragment) fragment;
            TellPostModel model = tells.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tell_post", model);
            if (tellListFragment.isProfileScreen) {
              tellListFragment.navController.navigate(R.id.action_viewProfileFragment_to_editTellFragment, bundle);
            } else {
              tellListFragment.navController.navigate(R.id.action_tellMainFragment_to_editTellFragment, bundle);
            }
          } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) getFragment(TellAdapter.this)).openEditTell((TellPostModel) getTells(TellAdapter.this).get(position));
          }
          break;
        // Every delete path first compares the post's user id with the host's session user,
        // ignoring case. On a mismatch the tap does nothing.
        case R.id.delete:
          if (fragment instanceof ViewTellFrontFragment) {
            ViewTellFrontFragment frontFragment = (ViewTellFrontFragment) fragment;
            TellPostModel model = tells.get(position);
            if (model.getTell_added_user_id().equalsIgnoreCase(frontFragment.session.getUserId())) {
              Activity activity = frontFragment.getActivity();
              try {
                // The confirm dialog is built from on_delete_tell_confirm and closes only through
                // its buttons, because it is made non-cancelable.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.on_delete_tell_confirm, null);
                TextView messageText = (TextView) dialogView.findViewById(com.google.android.material.R.id.message);
                TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
                TextView deleteText = (TextView) dialogView.findViewById(R.id.delete);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cancelText.setOnClickListener(new FrontDismissListener(frontFragment, dialog));
                // The delete listener gets the dialog, the post, the activity and the position, so
                // it can close the dialog and act on this row.
                deleteText.setOnClickListener(new DeleteTellClickListener(frontFragment, dialog, model, activity, position));
                dialog.show();
              } catch (Exception e) {
                Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
              }
            }
          } else if (fragment instanceof SingleDetailTellView) {
            SingleDetailTellView detailView = (SingleDetailTellView) fragment;
            TellPostModel model = tells.get(position);
            // The detail view uses its own session field for the owner check and its own dismiss
            // and delete listeners.
            if (model.getTell_added_user_id().equalsIgnoreCase(detailView.session.getUserId())) {
              Activity activity = detailView.getActivity();
              try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.on_delete_tell_confirm, null);
                TextView messageText = (TextView) dialogView.findViewById(com.google.android.material.R.id.message);
                TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
                TextView deleteText = (TextView) dialogView.findViewById(R.id.delete);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cancelText.setOnClickListener(new DetailDismissListener(detailView, dialog));
                deleteText.setOnClickListener(new DetailDeleteTellClickListener(detailView, dialog, model, activity, position));
                dialog.show();
              } catch (Exception e) {
                Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
              }
            }
          } else if (fragment instanceof SingleHashTagTellView) {
            SingleHashTagTellView hashTagView = (SingleHashTagTellView) fragment;
            TellPostModel model = tells.get(position);
            // The hashtag view follows the same steps with its own session and listener classes.
            if (model.getTell_added_user_id().equalsIgnoreCase(hashTagView.session.getUserId())) {
              Activity activity = hashTagView.getActivity();
              try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.on_delete_tell_confirm, null);
                TextView messageText = (TextView) dialogView.findViewById(com.google.android.material.R.id.message);
                TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
                TextView deleteText = (TextView) dialogView.findViewById(R.id.delete);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cancelText.setOnClickListener(new SingleHashTagDismissListener(hashTagView, dialog));
                deleteText.setOnClickListener(new SingleHashTagDeleteTellListener(hashTagView, dialog, model, activity, position));
                dialog.show();
              } catch (Exception e) {
                Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
              }
            }
          } else if (fragment instanceof TellListFragment) {
            TellListFragment listFragment = (TellListFragment) fragment;
            TellPostModel model = tells.get(position);
            // The list fragments keep the session in a field named userSession instead of session.
            if (model.getTell_added_user_id().equalsIgnoreCase(listFragment.userSession.getUserId())) {
              Activity activity = listFragment.getActivity();
              try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.on_delete_tell_confirm, null);
                TextView messageText = (TextView) dialogView.findViewById(com.google.android.material.R.id.message);
                TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
                TextView deleteText = (TextView) dialogView.findViewById(R.id.delete);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cancelText.setOnClickListener(new DismissDialogListener(listFragment, dialog));
                deleteText.setOnClickListener(new DeleteTellListener(listFragment, dialog, model, activity, position));
                dialog.show();
              } catch (Exception e) {
                Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
              }
            }
          } else if (fragment instanceof ReplyTellListFragment) {
            ReplyTellListFragment feedFragment = (ReplyTellListFragment) fragment;
            TellPostModel model = tells.get(position);
            if (model.getTell_added_user_id().equalsIgnoreCase(feedFragment.userSession.getUserId())) {
              Activity activity = feedFragment.getActivity();
              try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.on_delete_tell_confirm, null);
                TextView messageText = (TextView) dialogView.findViewById(com.google.android.material.R.id.message);
                TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
                TextView deleteText = (TextView) dialogView.findViewById(R.id.delete);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cancelText.setOnClickListener(new CancelDeleteFragmentListener(feedFragment, dialog));
                // For the reply list, the dialog's delete button is handled by
                // ReportTellListener2.
                deleteText.setOnClickListener(new ReportTellListener2(feedFragment, dialog, model, activity, position));
                dialog.show();
              } catch (Exception e) {
                Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
              }
            }
          } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).showDeleteDialog(tells.get(position), position);
          } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) getFragment(TellAdapter.this)).showDeleteDialog((TellPostModel) getTells(TellAdapter.this).get(position), position);
          }
          break;
        // Report has no owner check. The single-view fragments handle it themselves, and the list
        // fragments show a dialog with a text field for the report.
        case R.id.report:
          if (fragment instanceof ViewTellFrontFragment) {
              ((ViewTellFrontFragment) fragment).reportTell(tells.get(position));
          } else if (fragment instanceof SingleDetailTellView) {
              ((SingleDetailTellView) fragment).reportTell(tells.get(position));
          } else if (fragment instanceof SingleHashTagTellView) {
              ((SingleHashTagTellView) fragment).reportTell(tells.get(position));
          } else if (fragment instanceof TellListFragment) {
            TellListFragment listFragment = (TellListFragment) fragment;
            TellPostModel model = tells.get(position);
            Activity activity = listFragment.getActivity();
            try {
              AlertDialog.Builder builder = new AlertDialog.Builder(activity);
              // Uses the show_report_tell_dialog layout, which holds cancel and report buttons and
              // the tell_report_text input.
              View dialogView = activity.getLayoutInflater().inflate(R.layout.show_report_tell_dialog, null);
              TextView messageText = (TextView) dialogView.findViewById(com.google.android.material.R.id.message);
              TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
              TextView reportText = (TextView) dialogView.findViewById(R.id.report);
              EditText reportInput = (EditText) dialogView.findViewById(R.id.tell_report_text);
              builder.setView(dialogView);
              AlertDialog dialog = builder.create();
              dialog.setCancelable(false);
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
              cancelText.setOnClickListener(new DismissDialogListener(listFragment, dialog));
              // The report listener gets the dialog, the post and the activity, but no position,
              // since reporting does not remove the row here.
              reportText.setOnClickListener(new ReportTellFromListListener(listFragment, dialog, model, activity));
              dialog.show();
            } catch (Exception e) {
              Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
            }
          } else if (fragment instanceof ReplyTellListFragment) {
            ReplyTellListFragment feedFragment = (ReplyTellListFragment) fragment;
            TellPostModel model = tells.get(position);
            Activity activity = feedFragment.getActivity();
            try {
              AlertDialog.Builder builder = new AlertDialog.Builder(activity);
              View dialogView = activity.getLayoutInflater().inflate(R.layout.show_report_tell_dialog, null);
              TextView messageText = (TextView) dialogView.findViewById(com.google.android.material.R.id.message);
              TextView cancelText = (TextView) dialogView.findViewById(R.id.cancle);
              TextView reportText = (TextView) dialogView.findViewById(R.id.report);
              EditText reportInput = (EditText) dialogView.findViewById(R.id.tell_report_text);
              builder.setView(dialogView);
              AlertDialog dialog = builder.create();
              dialog.setCancelable(false);
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
              cancelText.setOnClickListener(new CancelReportFragmentListener(feedFragment, dialog));
              reportText.setOnClickListener(new ReportTellFragmentListener(feedFragment, dialog, model, activity));
              dialog.show();
            } catch (Exception e) {
              Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
            }
          } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) getFragment(TellAdapter.this)).showReportDialog((TellPostModel) getTells(TellAdapter.this).get(position), position);
          } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) getFragment(TellAdapter.this)).showReportDialog((TellPostModel) getTells(TellAdapter.this).get(position), position);
          }
          break;
        // Each handler receives the row's root view from anchorView. The reply list uses
        // shareTellWithScreenshot, and every other host uses shareScreenshot.
        case R.id.share:
          if (fragment instanceof ViewTellFrontFragment) {
              ((ViewTellFrontFragment) fragment).shareScreenshot(tells.get(position), anchorView);
          } else if (fragment instanceof SingleDetailTellView) {
              ((SingleDetailTellView) fragment).shareScreenshot(tells.get(position), anchorView);
          } else if (fragment instanceof SingleHashTagTellView) {
              ((SingleHashTagTellView) fragment).shareScreenshot(tells.get(position), anchorView);
          } else if (fragment instanceof TellListFragment) {
              ((TellListFragment) fragment).shareScreenshot(tells.get(position), anchorView);
          } else if (fragment instanceof ReplyTellListFragment) {
              ((ReplyTellListFragment) fragment).shareTellWithScreenshot(tells.get(position), anchorView);
          } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) getFragment(TellAdapter.this)).shareScreenshot((TellPostModel) getTells(TellAdapter.this).get(position), anchorView);
          } else if (getFragment(TellAdapter.this) instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) getFragment(TellAdapter.this)).shareTellWithScreenshot((TellPostModel) getTells(TellAdapter.this).get(position), anchorView);
          }
          break;
        // Retell opens the repost flow through openRepost. The reply list calls
        // openRetellWithReply instead.
        case R.id.retell:
          if (fragment instanceof ViewTellFrontFragment) {
              ((ViewTellFrontFragment) fragment).openRepost(tells.get(position));
          } else if (fragment instanceof SingleDetailTellView) {
              ((SingleDetailTellView) fragment).openRepost(tells.get(position));
          } else if (fragment instanceof SingleHashTagTellView) {
              ((SingleHashTagTellView) fragment).openRepost(tells.get(position));
          } else if (fragment instanceof TellListFragment) {
              ((TellListFragment) fragment).openRepost(tells.get(position));
          } else if (fragment instanceof ReplyTellListFragment) {
              ((ReplyTellListFragment) fragment).openRetellWithReply(tells.get(position));
          } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) getFragment(TellAdapter.this)).openRepost((TellPostModel) getTells(TellAdapter.this).get(position));
          } else if (getFragment(TellAdapter.this) instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) getFragment(TellAdapter.this)).openRetellWithReply((TellPostModel) getTells(TellAdapter.this).get(position));
          }
          break;
        // Reply opens the reply flow through openReply. The reply list calls openTellReply
        // instead.
        case R.id.reply:
          if (fragment instanceof ViewTellFrontFragment) {
              ((ViewTellFrontFragment) fragment).openReply(tells.get(position));
          } else if (fragment instanceof SingleDetailTellView) {
              ((SingleDetailTellView) fragment).openReply(tells.get(position));
          } else if (fragment instanceof SingleHashTagTellView) {
              ((SingleHashTagTellView) fragment).openReply(tells.get(position));
          } else if (fragment instanceof TellListFragment) {
              ((TellListFragment) fragment).openReply(tells.get(position));
          } else if (fragment instanceof ReplyTellListFragment) {
              ((ReplyTellListFragment) fragment).openTellReply(tells.get(position));
          } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openReply(tells.get(position));
          } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) getFragment(TellAdapter.this)).openTellReply((TellPostModel) getTells(TellAdapter.this).get(position));
          }
          break;
        default:
          break;
      }
      // Returns false for every item, including the ones it handled.
      return false;
    }
  }

  /**
   * Set once in the constructor from the host's activity. showTellMenu reads it to decide whether
   * the viewer owns the post.
   */
  public UserSession session;

  /**
   * Static accessor used by the menu listener's later fallback branches to reach the host
   * fragment.
   */
  public static Fragment getFragment(TellAdapter adapter) {
    return adapter.fragment;
  }

  /**
   * Returns the live list as a raw List, so callers cast each element to TellPostModel.
   */
  public static List getTells(TellAdapter adapter) {
    return adapter.tells;
  }
}
