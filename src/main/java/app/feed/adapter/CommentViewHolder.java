/*
 * Looks up and caches the views of one comment row: the author image and name, the comment text,
 * the like, dislike and reply groups with their counts and icons, and an options button. All
 * lookups run once in the constructor, so binding a recycled row only sets values on these fields.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.UserSession;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    // Declare the UI components
    public CircleImageView userImage;
    public TextView userName;
    public TextView userComment;

    public LinearLayout likeLayout;
    public TextView likeCount;
    public ImageView likeIcon;

    public LinearLayout dislikeLayout;
    public ImageView dislikeIcon;
    public TextView dislikeCount;
    public LinearLayout replyLayout;
    public TextView replyCount;
    public ImageView moreOptionButton;

    /**
     * Not assigned in the constructor, so it stays null until code outside this class sets it.
     */
    public UserSession item;

    public CommentViewHolder(View itemView) {
        super(itemView);

        // Initialize the views using findViewById
        userImage = itemView.findViewById(R.id.user_image);
        userName = itemView.findViewById(R.id.user_name);
        moreOptionButton = itemView.findViewById(R.id.more_option_btn);
        userComment = itemView.findViewById(R.id.user_comment);

        // The like and dislike ids match those VideoViewHolder uses, so a comment row layout must
        // define the same ids. A missing id leaves its field null.
        likeLayout = itemView.findViewById(R.id.like_clicked);
        likeCount = itemView.findViewById(R.id.like_number);
        likeIcon = itemView.findViewById(R.id.like_image);
        dislikeLayout = itemView.findViewById(R.id.dislike_clicked);
        dislikeIcon = itemView.findViewById(R.id.dislike_img);
        dislikeCount = itemView.findViewById(R.id.dislike_number);
        replyLayout = itemView.findViewById(R.id.reply_clicked);
        replyCount = itemView.findViewById(R.id.reply_count);
    }
}
