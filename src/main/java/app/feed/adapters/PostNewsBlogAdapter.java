/*
 * Fills a RecyclerView feed of blog posts mixed with native ad rows, drawn from a list of
 * PostNewsBlogModel items that the caller owns. getItemViewType reads each item's ad and
 * suggestion flags. onCreateViewHolder turns that number into an ad holder or a post holder with
 * one of two layouts, and onBindViewHolder then branches on the holder class rather than the
 * number. Post rows get click listeners, like/dislike icons chosen from the signed-in user's id,
 * counts, a banner image and a date line with a reading-time estimate. Whether the share controls
 * show depends on the type of the host activity.
 */
package app.feed.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.base.UserSession;
import app.feed.adapter.NativeAdViewHolder;
import app.feed.adapter.PostCommentClickListener;
import app.feed.adapter.PostLikeClickListener;
import app.feed.adapter.PostLikeClickListener2;
import app.feed.adapter.PostOpenClickListener;
import app.feed.adapter.PostViewHolder;
import app.feed.adapter.ShareAppClickListener;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostNewsBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list here is replaced in the constructor by the caller's list reference, so the
     * adapter keeps no copy. Changes the caller makes to that list reach getItemCount and binding
     * once the RecyclerView is told to refresh.
     */
    public List<PostNewsBlogModel> posts = new ArrayList<>();
    public Activity activity;
    public Fragment fragment;


    public  PostNewsBlogAdapter(List<PostNewsBlogModel> posts, Activity activity, Fragment fragment){
        Log.e("sjfsklf", "adapter is set");
        this.posts = posts;
        this.activity = activity;
        this.fragment = fragment;

    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    // 2 = native ad, 3 = suggested post, 1 = regular post
    @Override
    public int getItemViewType(int position) {
        // The ad flag is checked first, so an item with both flags set is shown as an ad.
        if (posts.get(position).isAds() == true) {
            return 2;
        } else if (posts.get(position).isSuggestion() == true) {
            return 3;
        } else  {
            return  1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NativeAdViewHolder){
            final NativeAdViewHolder ad_holder = (NativeAdViewHolder) holder;
            // Ad rows need only the position and the ad unit string resource; the model at this
            // position is never read.
            ad_holder.loadNativeAd(activity, position, activity.getResources().getString(R.string.news_feed_google_native_ad),true);
        }else{
            // View types 1 and 3 both produce a PostViewHolder, so suggested and regular posts
            // share this binding and differ only in layout.
            PostViewHolder post_holder = (PostViewHolder) holder;
            PostNewsBlogModel model = this.posts.get(position);
            // A new UserSession is made on every bind, so the like state reflects whoever is
            // signed in at bind time.
            post_holder.userSession = new UserSession(activity);
            // the share controls are only shown in the feed, not on the full post screen
            if (activity instanceof ViewFullPostActivity) {
                post_holder.shareClicked.setVisibility(View.GONE);
                post_holder.divider.setVisibility(View.GONE);
            } else {
                post_holder.divider.setVisibility(View.VISIBLE);
                post_holder.shareClicked.setVisibility(View.VISIBLE);
                post_holder.shareClicked.setOnClickListener(new ShareAppClickListener(post_holder, fragment));
            }
            // Each bind attaches new listeners that replace the holder's earlier ones and capture
            // this model and this position. If items move without a rebind, the captured position
            // no longer matches the list.
            post_holder.itemView.setOnClickListener(new PostOpenClickListener(post_holder, fragment, model, position, activity));
            post_holder.commentClicked.setOnClickListener(new PostCommentClickListener(post_holder, fragment, model, position, activity));
            post_holder.dislikeClicked.setOnClickListener(new PostLikeClickListener(post_holder, fragment, model, position, activity));
            post_holder.likeClicked.setOnClickListener(new PostLikeClickListener2(post_holder, fragment, model, position, activity));
            // Both icons are reset before the lookup so a recycled holder never keeps an active
            // icon from an earlier item. When the user is signed out, or in neither list, they
            // stay in this reset state.
            post_holder.likeImage.setImageResource(R.drawable.ic_like);
            post_holder.dislikeImage.setImageResource(R.drawable.ic_like);
            if (post_holder.userSession.isLoggedIn()) {
                // The liked list is checked first, so an id found in both lists shows as liked.
                if (model.getLikedUserList().contains(post_holder.userSession.getUserId())) {
                    post_holder.likeImage.setImageResource(R.drawable.ic_liked_active);
                    post_holder.dislikeImage.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is liked user id " + post_holder.userSession.getUserId());
                } else if (model.getDislikedUserList().contains(post_holder.userSession.getUserId())) {
                    post_holder.dislikeImage.setImageResource(R.drawable.ic_liked_active);
                    post_holder.likeImage.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is disliked user id " + post_holder.userSession.getUserId());
                } else {
                    Log.e("dfsfsdsdf", "this movie is nothing user id " + post_holder.userSession.getUserId());
                }
            }
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(model.getPostBannerImgUrl()).centerCrop()).placeholder(R.color.grey_500))
                    .error(R.color.grey_500)).into(post_holder.postImage);
            post_holder.title.setText(model.getPostTitle());
            post_holder.postIntroContent.setText(model.getPostContent());
            // Words are runs split on whitespace. Empty content still counts as 1, because split
            // returns one empty string, and leading whitespace adds an empty first token, so " a
            // b" counts 3.
            long wordCount = model.getPostContent().split("\\s+").length;
            Date postUpdateTimeStamp = model.getPostUpdateTimeStamp();
            // The pattern gives a 12-hour clock with an AM/PM marker in the default locale.
            // format(Object) receives the millisecond Long and treats it as a date. A null
            // timestamp throws NullPointerException at getTime.
            String date = new SimpleDateFormat("EEE dd MMM hh:mm aa yyyy")
                    .format(Long.valueOf(postUpdateTimeStamp.getTime()));
            // reading time estimate, at least one minute
            long minutes = wordCount * 2L / 60L;
            // wordCount * 2 / 60 is integer division, about 30 words a minute. For example, 450
            // words gives 900 / 60 = 15, while 20 words gives 40 / 60 = 0, which this line raises
            // to 1.
            long readMinutes = minutes <= 0L ? 1L : minutes;
            post_holder.timeAndDuration.setText(date + " | " + readMinutes + " min read");
            // The counts come from the model's stored totals, not from the sizes of the liked and
            // disliked user lists.
            post_holder.likeNumber.setText("" + model.getP_like_count());
            post_holder.dislikeNumber.setText("" + model.getP_dislike_count());
            post_holder.commentCount.setText("" + model.getP_comment_count());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Maps the numbers from getItemViewType to layouts: 2 gets the native ad layout, 3 the
        // suggestion layout, and any other value the regular post layout.
        if (viewType == 2) {
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_maditation_holder_file, parent, false);
            Context context = parent.getContext();
            holder = new NativeAdViewHolder(item_view);
        } else if (viewType == 3) {
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_suggestion_post_list_layout, parent, false);
            holder = new PostViewHolder(item_view);
        }else{
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_post_list_layout, parent, false);
            holder = new PostViewHolder(item_view);
        }

        return holder;
    }

}
