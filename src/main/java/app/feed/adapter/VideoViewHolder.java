package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.UserSession;

/**
 * Caches the views of one video feed row: channel image and name, description, banner and title, a
 * share button, the like and dislike groups with their counts and icons, and the comment group
 * with its count. All lookups run once in the constructor, so binding a recycled row only sets
 * values on these fields.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
     // Declare the UI components
     public CircleImageView channelImage;
     public TextView channelName;
     public TextView videoAbout;
     public ImageView bannerImage;
     public TextView titleText;

     public ImageView shareButton;
     public LinearLayout likeLayout;
     public TextView likeCount;
     public ImageView likeIcon;

     public LinearLayout dislikeLayout;
     public ImageView dislikeIcon;
     public TextView dislikeCount;

     public LinearLayout commentLayout;
     public TextView commentCount;

     /**
      * Not set by the constructor; it remains null unless assigned from outside.
      */
     public UserSession item;

     public VideoViewHolder(View itemView) {
         super(itemView);

         // Initialize the views using findViewById
         channelImage = itemView.findViewById(R.id.channel_img);
         channelName = itemView.findViewById(R.id.channel_name);
         videoAbout = itemView.findViewById(R.id.video_about);
         bannerImage = itemView.findViewById(R.id.video_banner_image);
         titleText = itemView.findViewById(R.id.video_title);

         shareButton = itemView.findViewById(R.id.share_video_btn);
         // These like and dislike ids are the same ones CommentViewHolder uses, and each holder
         // resolves them within its own item view. A layout lacking an id leaves that field null.
         likeLayout = itemView.findViewById(R.id.like_clicked);
         likeCount = itemView.findViewById(R.id.like_number);
         likeIcon = itemView.findViewById(R.id.like_image);

         dislikeLayout = itemView.findViewById(R.id.dislike_clicked);
         dislikeIcon = itemView.findViewById(R.id.dislike_img);
         dislikeCount = itemView.findViewById(R.id.dislike_number);

         commentLayout = itemView.findViewById(R.id.comment_clicked);
         commentCount = itemView.findViewById(R.id.comment_count);
     }

}
