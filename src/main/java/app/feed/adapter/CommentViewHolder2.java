/*
 * Holds direct references to the child views of one comment row, so a RecyclerView adapter can
 * bind text, images and click handlers without repeated lookups. The constructor resolves each
 * view once from the inflated row. Click listeners in this package, such as the reply like,
 * dislike and reply handlers, take this holder type when they are built.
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

public class CommentViewHolder2 extends RecyclerView.ViewHolder {
    public CircleImageView userImage;
    public TextView userName;
    public ImageView moreOptionBtn;
    public TextView userComment;
    public TextView replyToName;
    public LinearLayout likeClicked;
    public TextView likeNumber;
    public ImageView likeImage;
    public LinearLayout dislikeClicked;
    public ImageView dislikeImage;
    public TextView dislikeNumber;
    public LinearLayout replyClicked;
    public TextView replyCount;
    /**
     * The constructor does not set this field, so it stays null until other code assigns it.
     */
    public UserSession adapter;

    /**
     * The row must be inflated from a layout that defines all thirteen ids. findViewById returns
     * null for a missing id, and that null only causes a failure when the field is later used.
     */
    public CommentViewHolder2(View itemView) {
        super(itemView);
        userImage = itemView.findViewById(R.id.user_image);
        userName = itemView.findViewById(R.id.user_name);
        moreOptionBtn = itemView.findViewById(R.id.more_option_btn);
        userComment = itemView.findViewById(R.id.user_comment);
        replyToName = itemView.findViewById(R.id.reply_to_name);
        likeClicked = itemView.findViewById(R.id.like_clicked);
        likeNumber = itemView.findViewById(R.id.like_number);
        likeImage = itemView.findViewById(R.id.like_image);
        dislikeClicked = itemView.findViewById(R.id.dislike_clicked);
        dislikeImage = itemView.findViewById(R.id.dislike_img);
        dislikeNumber = itemView.findViewById(R.id.dislike_number);
        replyClicked = itemView.findViewById(R.id.reply_clicked);
        replyCount = itemView.findViewById(R.id.reply_count);
    }
}
