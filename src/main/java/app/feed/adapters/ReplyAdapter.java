/*
 * Binds ReplyModel items into rows built from indi_reply_layout and held by CommentViewHolder2,
 * with the activity as the only host. Each bind loads the author's avatar from Firebase Storage
 * through Glide, shows the menu button only to the logged-in author, marks the like or dislike
 * icon from the model's user lists, formats like and dislike counts, builds a name-plus-age
 * header, and puts the replied-to name in front of the reply text when there is one.
 * ReplyMenuClickListener acts only when the activity is a ReplyListActivity: delete removes the
 * reply from CmtReplies, and edit opens the shared edit dialog.
 */
package app.feed.adapters;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.feed.adapter.CommentViewHolder2;
import app.feed.adapter.NoOpClickListener;
import app.feed.adapter.ReplyDeleteClickListener;
import app.feed.adapter.ReplyDislikeClickListener;
import app.feed.adapter.ReplyLikeClickListener;
import app.listener.DismissClickListener;
import app.listener.ReplyDeleteListener;
import app.listener.ReplyEditClickListener;
import app.listener.ReplyListActivity;
import app.util.TimeFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

import app.util.AnimUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the replies to a comment. The author of a reply can edit or
 * delete it from a popup menu.
 */
public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference. Menu actions index into it with the position captured at bind time, so
     * the list must stay in step with the rows the RecyclerView shows.
     */
    public List<ReplyModel> replies = new ArrayList<>();
    /**
     * Supplies the UserSession, the Glide request and the edit dialog. The menu actions do
     * anything only when it is a ReplyListActivity.
     */
    public Activity activity;

    public ReplyAdapter(List<ReplyModel> replies, Activity activity) {
        Log.e("sjfsklf","adapter is set");
        this.replies = replies;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    CommentViewHolder2  commentViewHolder = (CommentViewHolder2) holder;
   Activity activity = this.activity;
        ReplyModel model = replies.get(position);
        // A new UserSession is stored in the holder's adapter field on each bind. The ownership
        // check and the like state below read the user from it.
        commentViewHolder.adapter = new UserSession(activity);
        FirebaseStorage storage = FirebaseStorage.getInstance();
        String uImage;
        // A null name, or one under five characters after trimming, loads
        // usersProfile/images/placeholder.jpg instead.
        if (model.getUser_profile_image() != null && model.getUser_profile_image().trim().length() >= 5) {
            uImage = model.getUser_profile_image();
        } else {
            uImage = "placeholder.jpg";
        }
        StorageReference pathReference = storage.getReference().child("usersProfile/images/").child(uImage);
        // The same user icon serves as placeholder and error image. The avatar is decoded at
        // 400x400, centre-cropped, not animated, and fully disk-cached.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity).load(pathReference).placeholder(R.drawable.user_icon);
        requestBuilder = (RequestBuilder) requestBuilder.error(R.drawable.user_icon);
        requestBuilder = (RequestBuilder) requestBuilder.override(400, 400);
        requestBuilder = (RequestBuilder) requestBuilder.centerCrop();
        requestBuilder = (RequestBuilder) requestBuilder.dontAnimate();
        requestBuilder = (RequestBuilder) requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestBuilder.into(commentViewHolder.userImage);
        // The button is hidden first, so a logged-out user or a recycled row stays hidden. Only a
        // case-insensitive match of the two user ids shows it.
        commentViewHolder.moreOptionBtn.setVisibility(View.GONE);

        if (commentViewHolder.adapter.isLoggedIn()) {
            if (commentViewHolder.adapter.getUserId().equalsIgnoreCase(model.getUser_id())){
                commentViewHolder.moreOptionBtn.setVisibility(View.VISIBLE);
            }else {
                commentViewHolder.moreOptionBtn.setVisibility(View.GONE);
            }
        }




        /**
         * Handling of the like and dislike logic....
         */
        commentViewHolder.likeClicked.setOnClickListener(new ReplyLikeClickListener(commentViewHolder, activity, model, position));
        // Like and dislike listeners are rebuilt on each bind with the holder, activity, model and
        // position of the current row.
        commentViewHolder.dislikeClicked.setOnClickListener(new ReplyDislikeClickListener(commentViewHolder, activity, model, position));
        // Both icons start inactive so recycled rows never keep an earlier state. The liked list
        // wins over the disliked one when the user is in both.
        commentViewHolder.likeImage.setImageResource(R.drawable.ic_like);
        commentViewHolder.dislikeImage.setImageResource(R.drawable.ic_like);

        if (commentViewHolder.adapter.isLoggedIn()) {
            if (model.getLikedUserList().contains(commentViewHolder.adapter.getUserId())) {
                commentViewHolder.likeImage.setImageResource(R.drawable.ic_liked_active);
                commentViewHolder.dislikeImage.setImageResource(R.drawable.ic_like);
                Log.d("dfsfsdsdf", "this movie is liked user id " + commentViewHolder.adapter.getUserId());
            } else if (model.getDislikedUserList().contains(commentViewHolder.adapter.getUserId())) {
                commentViewHolder.dislikeImage.setImageResource(R.drawable.ic_liked_active);
                commentViewHolder.likeImage.setImageResource(R.drawable.ic_like);
                Log.d("dfsfsdsdf", "this movie is disliked user id " + commentViewHolder.adapter.getUserId());
            } else {
                Log.d("dfsfsdsdf", "this movie is nothing user id " + commentViewHolder.adapter.getUserId());

            }
        }

        // Zero and negative counts both show "0". Only positive counts go through AnimUtils.formatCount.
        if (model.getR_dislike_count() == 0 || model.getR_dislike_count() <= 0) {
            // A count of 0 or below, for example -2, shows "0". A positive count is passed through
            // AnimUtils.formatCount.
            commentViewHolder.dislikeNumber.setText("0");

        } else {
            commentViewHolder.dislikeNumber.setText("" + AnimUtils.formatCount(model.getR_dislike_count()));
        }
        // here setting the no of like for this comment....
        if (model.getR_like_count() == 0 || model.getR_like_count() <= 0) {
            commentViewHolder.likeNumber.setText("0");
        } else {
            commentViewHolder.likeNumber.setText("" + AnimUtils.formatCount(model.getR_like_count()));
        }

        // replyCount

        commentViewHolder.replyCount.setText("");
        // Reply rows always show an empty reply count. The reply area is wired to
        // ReplyDeleteClickListener, which, unlike the like listeners, gets no position.
        commentViewHolder.replyClicked.setOnClickListener(new ReplyDeleteClickListener(commentViewHolder, activity, model));



        TimeFormatter timeFormatter = new TimeFormatter();
        String server_time = "Just now";
        // The timestamp is already a Date, so no cast is needed. Null keeps "Just now".
        if (model.getReply_added_timestamp() != null) {
            Date dateTime = model.getReply_added_timestamp();
            Log.e("kjdhfksdf", "server time "+dateTime.getTime());
            Log.e("kjdhfksdf", "current time "+System.currentTimeMillis());
            server_time = TimeFormatter.getTimeAgo(dateTime.getTime());
        }


        // The name is HTML-escaped before it goes into the grey font tag, so markup in a name
        // shows as text. A null name becomes "null".
        String text = "<font color='#888888'>"+ TextUtils.htmlEncode(String.valueOf(model.getUser_name()))+"</font>"+"    • "+ server_time;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            commentViewHolder.userName.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT));
        } else {

            commentViewHolder.userName.setText(Html.fromHtml(text));
        }


        /**
         * This is reply section data...set here.....
         */
        if (model.getReplyToUserName()!=null&&model.getReplyToUserName().length()>0){

            // With a replied-to name, that name goes into replyToName and is also put in front of
            // the body with five spaces, so "Ann" and "hi" give "Ann     hi". Otherwise the label
            // is hidden and the body is the reply alone. In either branch, a null reply shows as
            // "null" through string concatenation.
            String sapnText =  model.getReplyToUserName();
            String wholeText = sapnText + "     "+ model.getUser_reply() ;
            commentViewHolder.replyToName.setVisibility(View.VISIBLE);
            commentViewHolder.replyToName.setText(sapnText);
            commentViewHolder.userComment.setText(wholeText);
        }else {
            commentViewHolder.replyToName.setVisibility(View.GONE);
            commentViewHolder.userComment.setText(""+model.getUser_reply());

        }


        // Row taps are wired to NoOpClickListener. Setting it on every bind replaces any listener
        // a recycled view still had.
        commentViewHolder.itemView.setOnClickListener(new NoOpClickListener(commentViewHolder));

        commentViewHolder.moreOptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyAdapter adapter = ReplyAdapter.this;
                View view2 = commentViewHolder.moreOptionBtn;
                int pos = position;
                // A new popup is built per tap and anchored to the menu button. It is given an
                // inner listener that carries the position captured at bind time.
                PopupMenu txt = new PopupMenu(view2.getContext(), view2);
                txt.getMenuInflater().inflate(R.menu.cmt_menu,txt.getMenu());
                txt.setOnMenuItemClickListener(adapter.new ReplyMenuClickListener(pos));
                txt.show();
            }
        });


      }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indi_reply_layout, parent, false);
        CommentViewHolder2 commentViewHolder = new CommentViewHolder2(view);
        return commentViewHolder;
    }

    // Handles the edit and delete entries of a reply's popup menu.
    public class ReplyMenuClickListener implements PopupMenu.OnMenuItemClickListener {
        public int position;
        public ReplyMenuClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Delete acts only when the activity is a ReplyListActivity. The reply is
                // addressed by its id alone in the top-level CmtReplies collection, not under a
                // comment.
                case R.id.delete: {
                    Activity activity = ReplyAdapter.this.activity;
                   if (activity instanceof ReplyListActivity){
                        ReplyListActivity commentFragment = (ReplyListActivity) activity;
                        ReplyModel commentModel = replies.get(this.position);
                        int adapterPosition = this.position;
                        // The local list is left unchanged here. ReplyDeleteListener receives the
                        // activity and the row position when the Firestore task completes.
                        commentFragment.firestore.collection("CmtReplies")
                                .document(commentModel.getReply_id())
                                .delete()
                                .addOnCompleteListener(new ReplyDeleteListener(commentFragment, adapterPosition));
                    }
                }
                break;

                // Edit opens edit_comment_dialog prefilled with the reply text, only for a
                // ReplyListActivity host.
                case R.id.edit: {
                    Activity activity = ReplyAdapter.this.activity;
                    if (activity instanceof ReplyListActivity){
                              ReplyListActivity commentFragment = (ReplyListActivity) activity;
                              ReplyModel commentModel = replies.get(position);
                            int adapterPosition = position;
                            if (activity != null) {
                                // Any exception while inflating or showing the dialog is only
                                // logged, and no dialog appears.
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                                    View inflate = layoutInflater.inflate(R.layout.edit_comment_dialog, null);
                                    ImageView imageView = inflate.findViewById(R.id.ivClose);
                                    final EditText editText = inflate.findViewById(R.id.user_cmt);
                                    final TextView textView = inflate.findViewById(R.id.update_cmt);
                                    builder.setView(inflate);
                                    // The dialog is created first, so the close and save listeners
                                    // can each be handed this instance.
                                    AlertDialog create = builder.create();
                                    editText.setText(commentModel.getUser_reply());
                                    // This puts the cursor at the end of the existing text. A null
                                    // reply text leaves the field empty.
                                    editText.setSelection(editText.getText().length());


                                    imageView.setOnClickListener(new DismissClickListener(commentFragment, create));
                                    // ReplyEditClickListener receives the EditText itself rather
                                    // than its text, along with the dialog, model and row
                                    // position.
                                    textView.setOnClickListener(new ReplyEditClickListener(commentFragment, editText, create, commentModel, adapterPosition));
                                    create.show();
                                } catch (Exception e) {
                                    Log.e("sdkfsfds", "this is error " + e.getMessage());
                                }
                            }
                        }
                    }
                    break;
            }
            return false;
        }
    }
}
