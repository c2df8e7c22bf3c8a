/*
 * Caches the child views of one post row for a RecyclerView adapter, resolving each one once in
 * the constructor so binding can set content and click handlers directly. PostLikeClickListener2
 * takes this holder type when it is built for a row's like control.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;

import com.norsarix.play_store_update_apps.R;

public class PostViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the only field not backed by a view id. The constructor does not assign it, so it
     * stays null until other code sets it.
     */
    public UserSession userSession;
    public LinearLayout contentLayout;
    public ImageView postImage;
    public TextView title;
    public TextView timeAndDuration;
    public TextView postIntroContent;
    public LinearLayout likeClicked;
    public TextView likeNumber;
    public ImageView likeImage;
    public LinearLayout dislikeClicked;
    public ImageView dislikeImage;
    public TextView dislikeNumber;
    public LinearLayout commentClicked;
    public TextView commentCount;
    public LinearLayout likeDislikeCmtLayout;
    public View divider;
    public LinearLayout shareClicked;

    /**
     * Looks up sixteen views by id, so the row layout must define every one of them. findViewById
     * yields null for a missing id, and the failure only appears when that field is used.
     */
    public PostViewHolder(View itemView) {
        super(itemView);

        contentLayout = itemView.findViewById(R.id.content_layout);
        postImage = itemView.findViewById(R.id.post_image);
        title = itemView.findViewById(R.id.title);
        timeAndDuration = itemView.findViewById(R.id.time_and_duration);
        postIntroContent = itemView.findViewById(R.id.post_intro_content);
        likeClicked = itemView.findViewById(R.id.like_clicked);
        likeNumber = itemView.findViewById(R.id.like_number);
        likeImage = itemView.findViewById(R.id.like_image);
        dislikeClicked = itemView.findViewById(R.id.dislike_clicked);
        dislikeImage = itemView.findViewById(R.id.dislike_img);
        dislikeNumber = itemView.findViewById(R.id.dislike_number);
        commentClicked = itemView.findViewById(R.id.comment_clicked);
        commentCount = itemView.findViewById(R.id.comment_count);
        likeDislikeCmtLayout = itemView.findViewById(R.id.like_dislike_cmt_layout);
        divider = itemView.findViewById(R.id.divider);
        shareClicked = itemView.findViewById(R.id.share_clicked);
    }
}
