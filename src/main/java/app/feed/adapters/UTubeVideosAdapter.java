/*
 * Fills a RecyclerView of video entries mixed with native ad rows, drawn from a list of
 * UTubeVideosModel items that the caller owns. getItemViewType returns 2 for ad items and 1 for
 * all others. onCreateViewHolder inflates the matching layout, and onBindViewHolder branches on
 * the holder class. Video rows get a play click listener, like/dislike icons chosen from the
 * signed-in user's id, counts, text fields, a channel icon and a thumbnail built from the video
 * id.
 */
package app.feed.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.base.UserSession;
import app.feed.adapter.NativeAdViewHolder;
import app.feed.adapter.VideoPlayClickListener;
import app.feed.adapter.VideoViewHolder2;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import java.util.ArrayList;
import java.util.List;

public class UTubeVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's own list reference; the adapter never copies it.
     */
    public List<UTubeVideosModel> videos = new ArrayList<>();
    public Activity activity;
    /**
     * This is the framework android.app.Fragment, not the androidx type used by the other two
     * adapters, so a caller holding an androidx Fragment cannot pass it here.
     */
    public Fragment fragment;


    public  UTubeVideosAdapter(List<UTubeVideosModel> videos, Activity activity, Fragment fragment){
        Log.e("sjfsklf", "adapter is set");
        this.videos = videos;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    // 2 = native ad, 1 = video
    @Override
    public int getItemViewType(int position) {
        if (videos.get(position).isAds() == true) {
            return 2;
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
            // The ad unit comes from feed_google_ad_native. The trailing argument is false here,
            // while the blog post feed passes true.
            ad_holder.loadNativeAd(activity, position, activity.getResources().getString(R.string.feed_google_ad_native),false);
        }else{
            VideoViewHolder2 videoViewHolder = (VideoViewHolder2) holder;
            UTubeVideosModel model = this.videos.get(position);
            // The field named adapter receives a UserSession made on every bind. The like lookup
            // below reads the signed-in state and the user id from it.
            videoViewHolder.adapter = new UserSession(activity);
            // A new listener replaces the previous one on each bind and captures this model and
            // this position.
            videoViewHolder.itemView.setOnClickListener(new VideoPlayClickListener(videoViewHolder, fragment, model, position, activity));
            // Both icons are reset first so a recycled holder does not keep an active icon from an
            // earlier video.
            videoViewHolder.likeImage.setImageResource(R.drawable.ic_like);
            videoViewHolder.dislikeImage.setImageResource(R.drawable.ic_like);
            if (videoViewHolder.adapter.isLoggedIn()) {
                // Liked is checked before disliked. If the user is in neither list, the icons stay
                // in their reset state.
                if (model.getLikedUserList().contains(videoViewHolder.adapter.getUserId())) {
                    videoViewHolder.likeImage.setImageResource(R.drawable.ic_liked_active);
                    videoViewHolder.dislikeImage.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is liked user id " + videoViewHolder.adapter.getUserId());
                } else if (model.getDislikedUserList().contains(videoViewHolder.adapter.getUserId())) {
                    videoViewHolder.dislikeImage.setImageResource(R.drawable.ic_liked_active);
                    videoViewHolder.likeImage.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is disliked user id " + videoViewHolder.adapter.getUserId());
                } else {
                    Log.e("dfsfsdsdf", "this movie is nothing user id " + videoViewHolder.adapter.getUserId());
                }
            }
            // The counts are the model's stored totals, not the sizes of its liked and disliked
            // user lists.
            videoViewHolder.likeNumber.setText("" + model.getUt_like_count());
            videoViewHolder.dislikeNumber.setText("" + model.getUt_dislike_count());
            videoViewHolder.commentCount.setText("" + model.getUt_comment_count());
            videoViewHolder.videoTitle.setText(model.getVideo_title());
            videoViewHolder.videoAbout.setText(model.getVideo_about());
            videoViewHolder.channelName.setText(model.getVideo_channel_name());
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(model.getVideo_channel_icon()).placeholder(R.color.grey_400))
                    .error(R.color.grey_400)).centerCrop()).dontAnimate()).into(videoViewHolder.channelImage);
            // The thumbnail address is built by joining the video id into a fixed image path, so a
            // null id becomes the text "null". Glide ties each load to the activity and shows the
            // grey color while loading and again if the load fails, and dontAnimate skips the
            // fade-in.
            String thumbnail = "https://img.youtube.com/vi/" + model.getVideo_id() + "/0.jpg";
            Log.e("kdjfhksfd", "this is thumbnail " + thumbnail);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(thumbnail).placeholder(R.color.grey_400)).error(R.color.grey_400)).centerCrop()).dontAnimate())
                    .into(videoViewHolder.videoBannerImage);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 2 inflates the native ad layout, and every other value falls through to the video
        // layout with VideoViewHolder2.
        if (viewType == 2) {
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_maditation_holder_file, parent, false);
            Context context = parent.getContext();
            holder = new NativeAdViewHolder(item_view);
        }else{
            View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_utube_video_layout, parent, false);
            holder = new VideoViewHolder2(item_view);
        }

        return holder;
    }

}
