/*
 * Binds one tell row: the poster's avatar, an HTML header of name, handle and time, the text, four
 * counters, the heart state, the first media item and the row's action listeners. Tag taps,
 * opening the detail and sharing are passed to the host by checking which of four fragment classes
 * it is. A host of any other class gets no response to those taps. The sending flag links the two
 * kinds of tap: dispatchTagClick raises it and the open listener checks it. That way a tap on a
 * #tag or @handle does not also open the tell.
 */
package app.post.hashtag;

import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.hashtag.HashTagHelper;
import app.base.UserSession;
import app.binding.TellItemBinding;
import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;
import app.util.TimeFormatter;

import com.google.firebase.storage.FirebaseStorage;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.TellRowsFragment;

/**
 * Row holder of a tell that quotes no other tell: header, text with tags, first media, counters
 * and the row actions, each handed to the hosting fragment.
 */
public class TellPostSender extends RecyclerView.ViewHolder {
    public TellItemBinding viewBinding;
    /**
     * Replaced with a new session for the host's activity on every bind, and used to test whether
     * the current user liked the tell.
     */
    public UserSession session;
    /**
     * Both helpers are rebuilt on every bind, so their tap callbacks capture the model now shown
     * and not the one a recycled row held.
     */
    public HashTagHelper textHashTagHelper;
    public HashTagHelper headerHashTagHelper;
    public boolean textExpanded;
    /**
     * Set by a tag tap so that the same tap does not also open the tell; cleared 200 ms later.
     */
    public boolean sending;

    public TellPostSender(TellItemBinding binding) {
        super(binding.rootLayout);
        viewBinding = binding;
    }

    /**
     * Every view is written through holder's binding, not this object's. The fragment must be
     * attached, since requireActivity throws otherwise.
     */
    public void bind(TellPostSender holder, Fragment fragment, TellPostModel model, int position, boolean inDobaraView) {
        holder.session = new UserSession(fragment.requireActivity());
        holder.textExpanded = false;
        TellItemBinding row = holder.viewBinding;
        // The avatar path joins the user id and the file name with no separator. For example, id
        // abc loads profileImage/abcprofile_image.jpg. Both a missing image and a failed load show
        // ic_user_img.
        com.bumptech.glide.Glide.with(fragment).load(FirebaseStorage.getInstance().getReference().child("profileImage")
                .child(model.getTell_added_user_id() + "profile_image.jpg"))
                .placeholder(R.drawable.ic_user_img).error(R.drawable.ic_user_img).into(row.userImage);
        // A tell without a timestamp shows " 1 m" in place of the elapsed time.
        String timeAgo = model.getTellAddedTimeStamp() != null ? TimeFormatter.getTimeAgo(model.getTellAddedTimeStamp().getTime()) : null;
        // Name and handle are HTML-escaped before going into the markup, so characters such as <
        // or & show as text. String.valueOf turns a null value into the text null.
        String header = "<b> <font color='#424242'> " + TextUtils.htmlEncode(String.valueOf(model.getTell_added_user_name()))
                + "</font></b>  <font color='#ff0066'>@" + TextUtils.htmlEncode(String.valueOf(model.getTell_added_user_handel_id()))
                + "</font>  <font color='#9E9E9E'> \u2022   " + (timeAgo == null ? " 1 m" : timeAgo) + " </font>";
        // API 24 and later use the compact-mode parse; older versions use the one-argument form.
        row.userNameHandleTimeHead.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(header, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(header));
        row.userTellContent.setText(model.getTell_text_content());
        row.likeCount.setText("" + model.getTell_like_count());
        row.replyCount.setText("" + model.getTell_reply_count());
        row.dobaraTellCount.setText("" + model.getDobara_tell_count());
        row.shareCount.setText("" + model.getTell_share_count());
        // The heart is filled when the current user's id is in the liked list, which must not be
        // null.
        row.heartSymbol.setImageResource(model.getLikedUserIdsList().contains(holder.session.getUserId())
                ? R.drawable.ic_heart_colored : R.drawable.ic_heart);
        // Rows inside a quoting row or the re-tell screen show no actions.
        int actions = fragment instanceof DobaraTellAurReplyFrag || inDobaraView ? View.GONE : View.VISIBLE;
        row.likesReplyLayout.setVisibility(actions);
        row.divider.setVisibility(actions);
        row.moreOptionButton.setVisibility(actions);
        // The counter always shows the first index. For example, three items show 1/3 with the
        // more-images layout, and one item shows 1/1 without it.
        int mediaSize = model.getTell_media_list().size();
        row.mediaCount.setText("1/" + mediaSize);
        row.moreImgLayout.setVisibility(mediaSize > 1 ? View.VISIBLE : View.GONE);
        row.plusSymbol.setVisibility(View.VISIBLE);
        // The link preview is hidden on every bind, so a recycled row does not keep an old preview
        // until LinkTextViewHolder shows a new one.
        row.linkPreviewLayout.setVisibility(View.GONE);
        if (mediaSize > 0) {
            String firstMedia = model.getTell_media_list().get(0);
            // The first item counts as a video if its URL contains .mp4 or tellappSerQ38videos,
            // and only then are the video and volume controls shown. Glide loads the same URL into
            // the image holder in both cases.
            boolean isVideo = firstMedia.contains(".mp4") || firstMedia.contains("tellappSerQ38videos");
            row.tellMediaContentHolder.setVisibility(View.VISIBLE);
            row.videoControl.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            row.volumeControl.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            com.bumptech.glide.Glide.with(fragment).load(firstMedia).placeholder(R.color.primary_500).error(R.color.primary_500)
                    .override(800, 560).into(row.tellImgHolder);
        } else {
            row.tellMediaContentHolder.setVisibility(View.GONE);
        }
        (holder.textHashTagHelper = HashTagHelper.Creator.create(fragment.getResources().getColor(R.color.primary_300),
                fragment.getResources().getColor(R.color.primary_600), (type, tag) -> dispatchTagClick(holder, type, tag, fragment, model)))
                .handle(row.userTellContent);
        (holder.headerHashTagHelper = HashTagHelper.Creator.create(fragment.getResources().getColor(R.color.primary_200),
                fragment.getResources().getColor(R.color.primary_500), (type, tag) -> dispatchTagClick(holder, type, tag, fragment, model)))
                .handle(row.userNameHandleTimeHead);
        // Opens the detail unless a tag tap raised sending within the last 200 ms.
        View.OnClickListener open = v -> {
            if (!holder.sending) {
                openTellDetail(fragment, model);
            }
        };
        row.userTellContent.setOnClickListener(open);
        row.contentLayout.setOnClickListener(open);
        // Each action listener captures the position at bind time, so a row that moves without a
        // rebind reports its old position.
        row.tellMediaContentHolder.setOnClickListener(new MediaTellClickListener(null, fragment, position, model));
        row.userImage.setOnClickListener(new TellFragmentClickListener(null, fragment, model));
        row.likeButton.setOnClickListener(new TellIndexClickListener(null, fragment, model, position));
        row.dobaraTellButton.setOnClickListener(new TellActionClickListener(null, fragment, model, position));
        row.replyButton.setOnClickListener(new TellPositionClickListener(null, fragment, model, position));
        row.shareButton.setOnClickListener(v -> shareTell(fragment, model, holder.itemView));
    }

    /**
     * "#" opens the tag's thread and "@" the profile of the handle; the item click is held off
     * for 200 ms.
     */
    public static void dispatchTagClick(TellPostSender holder, String type, String value, Fragment fragment, TellPostModel model) {
        // Raised before dispatch, and whatever the host's class, so an open listener firing for
        // the same tap finds it set.
        holder.sending = true;
        // Any type other than "#", compared ignoring case, is handled as an @ handle.
        boolean isTag = type.equalsIgnoreCase("#");
        // ReplyTellListFragment offers the same action under the name openHashTagOrProfile.
        if (fragment instanceof TellRowsFragment) {
            ((TellRowsFragment) fragment).openTagOrProfile(value, isTag);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openTagOrProfile(value, isTag);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openTagOrProfile(value, isTag);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openHashTagOrProfile(value, isTag);
        }
        // The Handler is tied to the calling thread's looper, which for a tap is the main thread.
        // ResetFlagRunnable runs there after 200 ms.
        new Handler().postDelayed(new ResetFlagRunnable(holder), 200);
    }

    /**
     * Uses the same four-way dispatch as dispatchTagClick, with no fallback for any other host.
     */
    public static void openTellDetail(Fragment fragment, TellPostModel model) {
        if (fragment instanceof TellRowsFragment) {
            ((TellRowsFragment) fragment).openTellDetail(model);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openTellDetail(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openTellDetail(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openTellDetail(model);
        }
    }

    /**
     * ReplyTellListFragment names this action shareTellWithScreenshot; the other three hosts call
     * it shareScreenshot.
     */
    public static void shareTell(Fragment fragment, TellPostModel model, View row) {
        if (fragment instanceof TellRowsFragment) {
            ((TellRowsFragment) fragment).shareScreenshot(model, row);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).shareScreenshot(model, row);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).shareScreenshot(model, row);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).shareTellWithScreenshot(model, row);
        }
    }
}
