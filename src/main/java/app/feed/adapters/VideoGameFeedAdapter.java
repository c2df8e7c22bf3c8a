/*
 * Fills a RecyclerView of game videos mixed with native ad rows and game-button rows, drawn from a
 * list of UTubeVideosModel items that the caller owns. getItemViewType reads each item's ad and
 * game-button flags, onCreateViewHolder inflates one of three layouts for that number, and
 * onBindViewHolder branches on the holder class. Button rows only get a click listener tied to the
 * fragment. Video rows get a click listener, like/dislike icons chosen from the signed-in user's
 * id, counts, text fields, a channel icon and a thumbnail built from the video id.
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
import app.feed.adapter.EmptyViewHolder;
import app.feed.adapter.FragmentActionClickListener;
import app.feed.adapter.FragmentVideoClickListener;
import app.feed.adapter.NativeAdViewHolder;
import app.feed.adapter.VideoViewHolder;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import java.util.ArrayList;
import java.util.List;

public class VideoGameFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's own list reference; the adapter never copies it.
     */
    public List<UTubeVideosModel> videos = new ArrayList<>();
    public Activity activity;
    /**
     * This is the androidx Fragment, which is handed to the click listeners of both button rows
     * and video rows.
     */
    public Fragment fragment;



    public VideoGameFeedAdapter(List<UTubeVideosModel> videos, Activity activity, Fragment fragment){
        Log.e("sjfsklf", "adapter is set");
        this.videos = videos;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    // 2 = native ad, 3 = game button, 1 = video
    @Override
    public int getItemViewType(int position) {
        // The ad flag is checked before the game-button flag, so an item with both set is shown as
        // an ad.
        if (videos.get(position).isAds()) {
            return 2;
        }else if (videos.get(position).isGameBtn()) {
            return 3;
        } else {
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
            // The ad unit comes from feed_google_ad_native with the same trailing false as the
            // video adapter. The item model is never read for ad rows.
            ad_holder.loadNativeAd(activity, position, activity.getResources().getString(R.string.feed_google_ad_native),false);
        }else if(holder instanceof EmptyViewHolder){
            // Button rows bind no model data. Their listener gets only the holder, the fragment
            // and the position, and it replaces any listener left from an earlier bind.
            final EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.itemView.setOnClickListener(new FragmentActionClickListener(emptyViewHolder, this.fragment, position));
        }else{
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            UTubeVideosModel model = this.videos.get(position);
            // The field named item receives a UserSession made on every bind, and the like lookup
            // below reads from it.
            videoViewHolder.item = new UserSession(activity);
            // This listener is given the holder, fragment, model and position but no activity. It
            // captures the position at bind time, so it goes stale if items move without a rebind.
            videoViewHolder.itemView.setOnClickListener(new FragmentVideoClickListener(videoViewHolder, fragment, model, position));
            // Both icons are reset first so a recycled holder does not keep an active icon from an
            // earlier video.
            videoViewHolder.likeIcon.setImageResource(R.drawable.ic_like);
            videoViewHolder.dislikeIcon.setImageResource(R.drawable.ic_like);
            if (videoViewHolder.item.isLoggedIn()) {
                // Liked is checked before disliked, so an id in both lists shows as liked. If the
                // id is in neither, both icons stay unrated.
                if (model.getLikedUserList().contains(videoViewHolder.item.getUserId())) {
                    videoViewHolder.likeIcon.setImageResource(R.drawable.ic_liked_active);
                    videoViewHolder.dislikeIcon.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is liked user id " + videoViewHolder.item.getUserId());
                } else if (model.getDislikedUserList().contains(videoViewHolder.item.getUserId())) {
                    videoViewHolder.dislikeIcon.setImageResource(R.drawable.ic_liked_active);
                    videoViewHolder.likeIcon.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is disliked user id " + videoViewHolder.item.getUserId());
                } else {
                    Log.e("dfsfsdsdf", "this movie is nothing user id " + videoViewHolder.item.getUserId());
                }
            }
            // The counts are the model's stored totals, not the sizes of its liked and disliked
            // user lists.
            videoViewHolder.likeCount.setText("" + model.getUt_like_count());
            videoViewHolder.dislikeCount.setText("" + model.getUt_dislike_count());
            videoViewHolder.commentCount.setText("" + model.getUt_comment_count());
            videoViewHolder.titleText.setText(model.getVideo_title());
            videoViewHolder.videoAbout.setText(model.getVideo_about());
            videoViewHolder.channelName.setText(model.getVideo_channel_name());
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(model.getVideo_channel_icon()).placeholder(R.color.grey_400))
                    .error(R.color.grey_400)).centerCrop()).dontAnimate()).into(videoViewHolder.channelImage);
            // The thumbnail address is built by joining the video id into a fixed image path, so a
            // null id becomes "null". Glide shows the grey color while loading and again if the
            // load fails, and dontAnimate skips the fade-in.
            String thumbnail = "https://img.youtube.com/vi/" + model.getVideo_id() + "/0.jpg";
            Log.e("kdjfhksfd", "this is thumbnail " + thumbnail);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(thumbnail).placeholder(R.color.grey_400)).error(R.color.grey_400)).centerCrop()).dontAnimate())
                    .into(videoViewHolder.bannerImage);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Maps type 2 to the native ad layout and type 3 to the button layout with
        // EmptyViewHolder. Any other value gets the video layout with VideoViewHolder.
        if (viewType == 2) {
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_maditation_holder_file, parent, false);
            Context context = parent.getContext();
            holder = new NativeAdViewHolder(item_view);
        }else if (viewType == 3) {
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_btn_view_layout, parent, false);
            holder = new EmptyViewHolder(item_view);
        }else{
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_utube_video_layout, parent, false);
            holder = new VideoViewHolder(item_view);
        }

        return holder;
    }

}
