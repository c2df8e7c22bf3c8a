/*
 * Binds CommentModel items into rows built from individual_comment_layout and held by
 * CommentViewHolder. Each bind loads the author's avatar from Firebase Storage through Glide,
 * shows the menu button only to the logged-in author, marks the like or dislike icon from the
 * model's user lists, formats the counts and a name-plus-age header, and attaches click listeners
 * that get the holder, fragment, model, position and activity. CommentMenuClickListener deletes or
 * edits the comment through whichever host is present: a VideoCommentFragment passed as fragment,
 * else a CommentForPostNews passed as activity. Each host is handed the row position through the
 * listeners it builds.
 */
package app.feed.adapters;

import android.app.Activity;
import android.app.Fragment;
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
import app.feedback.CommentDeleteCompleteListener;
import app.feedback.CommentUpdateClickListener;
import app.feedback.VideoCommentFragment;
import app.feed.adapter.CommentDeleteClickListener;
import app.feed.adapter.CommentEditClickListener;
import app.feed.adapter.CommentOptionClickListener;
import app.feed.adapter.CommentReportClickListener;
import app.feed.adapter.CommentViewHolder;
import app.listener.CommentDeleteListener;
import app.listener.DialogDismissListener;
import app.util.TimeFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import app.util.AnimUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the comments on a video (VideoCommentFragment) or on a post
 * (CommentForPostNews). The author of a comment can edit or delete it from a
 * popup menu.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference. The menu listener indexes into it with a position captured at bind time,
     * so items must not be removed or reordered without rebinding, or that position would select a
     * different comment.
     */
    public List<CommentModel> comments = new ArrayList<>();
    public Activity activity;
    /**
     * This is the framework android.app.Fragment, not the AndroidX one. It decides the host in the
     * menu listener: when it is not a VideoCommentFragment, including null, the menu actions fall
     * through to the activity branch.
     */
    public Fragment fragment;

    public CommentAdapter(List<CommentModel> comments, Activity activity, Fragment fragment) {
        Log.e("sjfsklf","adapter is set");
        this.comments = comments;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
    Activity activity = this.activity;
        CommentModel model = comments.get(position);
        Fragment fragment = this.fragment;
        // A fresh UserSession is stored on the holder at each bind. The ownership check and the
        // like state below read the logged-in user from it.
        commentViewHolder.item = new UserSession(activity);

        // Load the profile image
        FirebaseStorage storage = FirebaseStorage.getInstance();
        String uImage;
        // A null name, or one shorter than five characters after trimming, falls back to
        // placeholder.jpg. For example "a.jp" or "   " both load
        // usersProfile/images/placeholder.jpg.
        if (model.getUser_profile_image() != null && model.getUser_profile_image().trim().length() >= 5) {
            uImage = model.getUser_profile_image();
        } else {
            uImage = "placeholder.jpg";
        }
        StorageReference pathReference = storage.getReference().child("usersProfile/images/").child(uImage);
        // The placeholder and the error drawable are the same user icon, so a pending load and a
        // failed one look alike. The image is decoded at 400x400, centre-cropped, shown without a
        // fade, and cached on disk in every form.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity).load(pathReference).placeholder(R.drawable.user_icon);
        requestBuilder = (RequestBuilder) requestBuilder.error(R.drawable.user_icon);
        requestBuilder = (RequestBuilder) requestBuilder.override(400, 400);
        requestBuilder = (RequestBuilder) requestBuilder.centerCrop();
        requestBuilder = (RequestBuilder) requestBuilder.dontAnimate();
        requestBuilder = (RequestBuilder) requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestBuilder.into(commentViewHolder.userImage);

        /**
         * Here handling more option button
         */
        if (commentViewHolder.item.isLoggedIn()) {
            // The button shows only when the session user id equals the comment's user id,
            // ignoring case. For example "AbC" matches "abc". A logged-out session always hides
            // it.
            if (commentViewHolder.item.getUserId().equalsIgnoreCase(model.getUser_id())) {
                commentViewHolder.moreOptionButton.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.moreOptionButton.setVisibility(View.GONE);
            }
        }else {
            commentViewHolder.moreOptionButton.setVisibility(View.GONE);
        }
        /**
         * Handling of the like and dislike logic....
         */
        commentViewHolder.likeLayout.setOnClickListener(new CommentOptionClickListener(commentViewHolder, fragment, model, position, activity));
        // These listeners are rebuilt on each bind, so the model and position they hold belong to
        // the row now shown.
        commentViewHolder.dislikeLayout.setOnClickListener(new CommentEditClickListener(commentViewHolder, fragment, model, position, activity));

        // Both icons are reset to the inactive drawable first, so a recycled row never keeps
        // another row's state. The liked list is checked before the disliked one, so a user found
        // in both shows as liked.
        commentViewHolder.likeIcon.setImageResource(R.drawable.ic_like);
        commentViewHolder.dislikeIcon.setImageResource(R.drawable.ic_like);
        if (commentViewHolder.item.isLoggedIn()) {
            if (model.getLikedUserList().contains(commentViewHolder.item.getUserId())) {
                commentViewHolder.likeIcon.setImageResource(R.drawable.ic_liked_active);
                commentViewHolder.dislikeIcon.setImageResource(R.drawable.ic_like);
                Log.d("dfsfsdsdf", "this movie is liked user id " + commentViewHolder.item.getUserId());
            } else if (model.getDislikedUserList().contains(commentViewHolder.item.getUserId())) {
                commentViewHolder.dislikeIcon.setImageResource(R.drawable.ic_liked_active);
                commentViewHolder.likeIcon.setImageResource(R.drawable.ic_like);
                Log.d("dfsfsdsdf", "this movie is disliked user id " + commentViewHolder.item.getUserId());
            } else {
                Log.d("dfsfsdsdf", "this movie is nothing user id " + commentViewHolder.item.getUserId());

            }
        }
        // For all three counts, zero and negative values show "0". Only positive values go through
        // AnimUtils.formatCount.
        if (model.getC_dislike_count() == 0 || model.getC_dislike_count() <= 0) {
            commentViewHolder.dislikeCount.setText("0");

        } else {
            commentViewHolder.dislikeCount.setText(""+ AnimUtils.formatCount(model.getC_dislike_count()));
        }
        // here setting the no of like for this comment....
        if (model.getC_like_count() == 0 || model.getC_like_count() <= 0) {
            commentViewHolder.likeCount.setText("0");
        } else {
            commentViewHolder.likeCount.setText(""+ AnimUtils.formatCount(model.getC_like_count()));
        }
        if (model.getC_reply_count() == 0 || model.getC_reply_count() <= 0) {
          commentViewHolder.replyCount.setText("0");
        } else {
            commentViewHolder.replyCount.setText(""+ AnimUtils.formatCount(model.getC_reply_count()));
        }
        // A tap anywhere on the row goes to CommentDeleteClickListener, and a tap on the reply
        // area goes to CommentReportClickListener. Both get the same holder, host, model and
        // position as the like listeners.
        commentViewHolder.itemView.setOnClickListener(new CommentDeleteClickListener(commentViewHolder, fragment, model, position, activity));
        commentViewHolder.replyLayout.setOnClickListener(new CommentReportClickListener(commentViewHolder, fragment, model, position, activity));

        TimeFormatter timeFormatter = new TimeFormatter();
        // A null timestamp keeps the label "Just now". Otherwise the stored value is cast to Date,
        // and its epoch milliseconds go to the static TimeFormatter.getTimeAgo.
        String server_time = "Just now";
        if (model.getComment_added_timestamp() != null) {
            Date dateTime = (Date) model.getComment_added_timestamp();
            Log.e("kjdhfksdf", "server time "+dateTime.getTime());
            Log.e("kjdhfksdf", "current time "+System.currentTimeMillis());
            server_time = TimeFormatter.getTimeAgo(dateTime.getTime());

        }

        // The user name is HTML-escaped before it is wrapped in the grey font tag, so a name such
        // as "<b>x" shows literally. String.valueOf turns a null name into the text "null".
        String text = "<font color='#888888'>"+ TextUtils.htmlEncode(String.valueOf(model.getUser_name()))+"</font>"+"    • "+ server_time;
        // From API 24 the two-argument fromHtml with compact mode is used. Older releases have
        // only the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            commentViewHolder.userName.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT));
        } else {

            commentViewHolder.userName.setText(Html.fromHtml(text));
        }



        /**
         *Here setting user comment in recyclerview...
         */
        commentViewHolder.userComment.setText(model.getUser_comment());


        /**
         * hare handling morOption Button...
         */

        commentViewHolder.moreOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentAdapter adapter = CommentAdapter.this;
                View view2 = commentViewHolder.moreOptionButton;
                int pos = position;
                // A new popup is built on each tap and anchored to the menu button. Its listener
                // is an inner instance bound to this adapter and receives the row position
                // captured at bind time.
                PopupMenu txt = new PopupMenu(view2.getContext(), view2);
                txt.getMenuInflater().inflate(R.menu.cmt_menu,txt.getMenu());
                txt.setOnMenuItemClickListener(adapter.new CommentMenuClickListener(pos));
                txt.show();
            }
        });



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_comment_layout, parent, false);
        CommentViewHolder commentViewHolder = new CommentViewHolder(view);
        return commentViewHolder;
    }

    // Handles the edit and delete entries of a comment's popup menu.
    public class CommentMenuClickListener implements PopupMenu.OnMenuItemClickListener {
        public int position;
        public CommentMenuClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Delete picks its host by type. A VideoCommentFragment deletes the document under
                // UTubeVideos/<video id>/UserComments. Otherwise a CommentForPostNews activity
                // deletes it under Post/<post id>/UserComments. With neither host, nothing
                // happens.
                case R.id.delete: {
                    Fragment fragment = CommentAdapter.this.fragment;
                   if (fragment instanceof VideoCommentFragment){
                        VideoCommentFragment commentFragment = (VideoCommentFragment) fragment;
                        CommentModel commentModel = comments.get(this.position);
                        int adapterPosition = this.position;
                        // The document is addressed by the comment's own id. The local list is not
                        // changed here. The fragment and the row position go to
                        // CommentDeleteCompleteListener when the Firestore task completes.
                        commentFragment.db.collection("UTubeVideos").
                                document(VideoCommentFragment.videoData.getVideo_id()).
                                collection("UserComments")
                                .document(commentModel.getComment_id())
                                .delete()
                                .addOnCompleteListener(new CommentDeleteCompleteListener(commentFragment, adapterPosition));
                    }else {
                       Activity activity = CommentAdapter.this.activity;
                      if (activity instanceof CommentForPostNews){
                           CommentForPostNews commentFragment = (CommentForPostNews) activity;
                           CommentModel commentModel = comments.get(this.position);
                           int adapterPosition = this.position;
                           // This is the same deletion as the video branch, but it uses the
                           // activity's Firestore instance and the post id. CommentDeleteListener
                           // receives the activity and the row position.
                           commentFragment.firestore.collection("Post").
                                   document(commentFragment.postNews.getPostId()).
                                   collection("UserComments")
                                   .document(commentModel.getComment_id())
                                   .delete()
                                   .addOnCompleteListener(new CommentDeleteListener(commentFragment, adapterPosition));

                      }
                    }
                }
                break;

                // Edit uses the same host choice as delete and opens a dialog from
                // edit_comment_dialog, prefilled with the comment text. The two branches differ
                // only in the host they pass and the listener classes they build.
                case R.id.edit: {
                    Fragment fragment = CommentAdapter.this.fragment;
                    if (fragment instanceof VideoCommentFragment){
                        VideoCommentFragment commentFragment = (VideoCommentFragment) fragment;
                        Activity activity = CommentAdapter.this.activity;
                        CommentModel commentModel = comments.get(position);
                        int adapterPosition = position;
                        // The dialog and its inflater come from the activity even though the host
                        // here is the fragment, so no dialog opens without one.
                        if (activity != null) {
                            // Any exception while inflating or showing the dialog is only logged,
                            // and no dialog appears.
                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                LayoutInflater layoutInflater = activity.getLayoutInflater();
                                View inflate = layoutInflater.inflate(R.layout.edit_comment_dialog, null);
                                ImageView imageView = inflate.findViewById(R.id.ivClose);
                                final EditText editText = inflate.findViewById(R.id.user_cmt);
                                final TextView textView = inflate.findViewById(R.id.update_cmt);
                                builder.setView(inflate);
                                // The dialog is created before the close and update listeners are
                                // built, so each listener can be given this AlertDialog instance.
                                AlertDialog create = builder.create();
                                editText.setText(commentModel.getUser_comment());
                                // This puts the cursor at the end of the existing text. A null
                                // comment text leaves the field empty.
                                editText.setSelection(editText.getText().length());


                                imageView.setOnClickListener(new app.feedback.DialogDismissListener(commentFragment, create));
                                // The update listener receives the EditText itself rather than its
                                // current text, together with the dialog, model and row position.
                                textView.setOnClickListener(new CommentUpdateClickListener(commentFragment, editText, create, commentModel, adapterPosition));
                                create.show();
                            } catch (Exception e) {
                                Log.e("sdkfsfds", "this is error " + e.getMessage());
                            }
                        }
                    }else {
                        Activity activity = CommentAdapter.this.activity;
                        // Here the activity is the host, so the close and update listeners are the
                        // app.listener variants that take a CommentForPostNews.
                        if (activity instanceof CommentForPostNews){
                            CommentForPostNews commentFragment = (CommentForPostNews) activity;
                            CommentModel commentModel = comments.get(position);
                            int adapterPosition = position;
                            if (activity != null) {
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                                    View inflate = layoutInflater.inflate(R.layout.edit_comment_dialog, null);
                                    ImageView imageView = inflate.findViewById(R.id.ivClose);
                                    final EditText editText = inflate.findViewById(R.id.user_cmt);
                                    final TextView textView = inflate.findViewById(R.id.update_cmt);
                                    builder.setView(inflate);
                                    AlertDialog create = builder.create();
                                    editText.setText(commentModel.getUser_comment());
                                    // This puts the cursor at the end of the existing text. A null
                                    // comment text leaves the field empty.
                                    editText.setSelection(editText.getText().length());


                                    imageView.setOnClickListener(new DialogDismissListener(commentFragment, create));
                                    // This is app.listener.CommentEditClickListener, fully
                                    // qualified because the imported CommentEditClickListener from
                                    // app.feed.adapter is a different class.
                                    textView.setOnClickListener(new app.listener.CommentEditClickListener(commentFragment, editText, create, commentModel, adapterPosition));
                                    create.show();
                                } catch (Exception e) {
                                    Log.e("sdkfsfds", "this is error " + e.getMessage());
                                }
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
