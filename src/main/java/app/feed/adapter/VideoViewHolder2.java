/*
 * Keeps references to the views of one video row so an adapter can bind them without repeated
 * lookups. These are the channel avatar and name, the description, banner, title and share button,
 * and the like, dislike and comment controls with their counts. VideoPlayClickListener is
 * constructed with this holder type.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;

import com.norsarix.play_store_update_apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoViewHolder2 extends RecyclerView.ViewHolder {
    public CircleImageView channelImage;
    public TextView channelName;
    public TextView videoAbout;
    public ImageView videoBannerImage;
    public TextView videoTitle;
    public ImageView shareVideoBtn;
    public LinearLayout likeClicked;
    public TextView likeNumber;
    public ImageView likeImage;
    public LinearLayout dislikeClicked;
    public ImageView dislikeImage;
    public TextView dislikeNumber;
    public LinearLayout commentClicked;
    public TextView commentCount;
    /**
     * The constructor does not set this field, so it stays null until other code assigns it.
     */
    public UserSession adapter;

    /**
     * Resolves fourteen views once. Each id must exist in the row layout, because findViewById
     * returns null for a missing one and the error only appears when that field is first used.
     */
    public VideoViewHolder2(View itemView) {
        super(itemView);
        channelImage = itemView.findViewById(R.id.channel_img);
        channelName = itemView.findViewById(R.id.channel_name);
        videoAbout = itemView.findViewById(R.id.video_about);
        videoBannerImage = itemView.findViewById(R.id.video_banner_image);
        videoTitle = itemView.findViewById(R.id.video_title);
        shareVideoBtn = itemView.findViewById(R.id.share_video_btn);
        likeClicked = itemView.findViewById(R.id.like_clicked);
        likeNumber = itemView.findViewById(R.id.like_number);
        likeImage = itemView.findViewById(R.id.like_image);
        dislikeClicked = itemView.findViewById(R.id.dislike_clicked);
        dislikeImage = itemView.findViewById(R.id.dislike_img);
        dislikeNumber = itemView.findViewById(R.id.dislike_number);
        commentClicked = itemView.findViewById(R.id.comment_clicked);
        commentCount = itemView.findViewById(R.id.comment_count);
    }
}
