/*
 * Shows the comments on one video, loads them page by page from Firestore as the list scrolls, and
 * lets the user like, dislike, reply to and post comments. Each page holds up to 30 comments and
 * is handled by CommentPageLoader, which receives both the activity and the current query. The
 * loading, hasMore and lastQuery fields are the state that paging depends on. Likes and dislikes
 * share one requestPending flag, so only one vote write can run at a time. A vote on a comment the
 * user has already voted on goes to LikeToggleListener or DislikeToggleListener, which first read
 * the comment back from the server.
 */
package com.norsarix.play_store_update_apps.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.listener.CommentBackClickListener;
import app.listener.CommentPageLoader;
import app.listener.ReplyListActivity;
import app.listener.CommentSubmitListener2;
import app.listener.VideoLoadFailureListener;
import app.feed.adapters.CommentAdapter;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentForVideos extends AppCompatActivity {
    public EditText commentInput;
    public UTubeVideosModel videoModel;
    public ImageView sendButton, backButton;
    public TextView headingText;
    public FirebaseFirestore firestore;
    public UserSession session;
    public RecyclerView commentList;
    public CommentAdapter commentAdapter;
    /**
     * Backs the adapter. Indices into this list are the adapter positions that likeComment and
     * dislikeComment update.
     */
    public ArrayList<CommentModel> comments = new ArrayList<>();
    public ProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    /**
     * Refreshed on every scroll event from layoutManager and used only by the near-end check in
     * onScrolled.
     */
    public int totalItemCount, lastVisiblePosition;
    /**
     * The query whose get() fetches the next page. It starts as the first 30 comments, and each
     * page request uses whatever query this field holds at that moment.
     */
    public Query lastQuery;
    /**
     * loading is set to true each time a page request starts, and blocks further page requests
     * while it stays true. requestPending is true while a like or dislike write is running, and
     * every completion path of that write clears it, whether the write succeeds or fails.
     */
    public boolean loading, requestPending = false;
    /**
     * How many rows before the end of the list the next page is requested. With 30 rows loaded and
     * a threshold of 10, the fetch fires once row index 20 is the last visible row.
     */
    public int loadThreshold = 10;
    /**
     * Starts as true. While it is false, scrolling to the end requests nothing more.
     */
    public boolean hasMore = true;

    /**
     * A dislike on a comment the user has not voted on is written straight away. If the user
     * already liked or disliked the comment, DislikeToggleListener reads the stored comment and
     * then either switches or withdraws the vote. The method does nothing while another vote is
     * pending or when no user is logged in.
     */
    public void dislikeComment(CommentModel comment, int position) {
        if (requestPending || !session.isLoggedIn()) {
            return;
        }
        // Set before any network call, so a second tap cannot start a parallel write.
        requestPending = true;
        if (session.isLoggedIn()) {

            DocumentReference reference = firestore.collection("UTubeVideos").document(videoModel.getVideo_id())
                    .collection("UserComments").document(comment.getComment_id());
            HashMap<String, Object> updates = new HashMap<>();
            // This check uses the local copy of the comment. The toggle path works from a fresh
            // server read instead of these local lists.
            if (comment.getDislikedUserList().contains(session.getUserId()) || comment.getLikedUserList().contains(session.getUserId())) {

                reference.get().addOnCompleteListener(new DislikeToggleListener(this, updates, reference, position));
            } else {
                // The update works on a copy, so the comment on screen changes only after the
                // write succeeds.
                final ArrayList<String> dislikedUsers = new ArrayList<>(comment.getDislikedUserList());
                dislikedUsers.add(session.getUserId());

                AppUtils.addUserAndIncrement(new Object[]{session.getUserId()}, updates, "dislikedUserList",
                        1, "c_dislike_count", reference, updates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Cleared whether or not the write succeeded, so a failed vote
                                // does not lock voting.
                                requestPending = false;
                                if (task.isSuccessful()) {
                                    // position is the adapter index captured when the user tapped.
                                    // The new count is the old count plus one, the same step that
                                    // was passed to addUserAndIncrement.
                                    comments.get(position).setDislikedUserList(dislikedUsers);
                                    comments.get(position).setC_dislike_count(comment.getC_dislike_count() + 1);
                                    commentAdapter.notifyItemChanged(position);
                                }

                            }
                        });
            }
        }

    }

    /**
     * Mirrors dislikeComment for likes: a first vote is added straight away, and a vote on an
     * already-voted comment goes through LikeToggleListener. Example: a comment with 7 likes that
     * the user has not voted on shows 8 likes, and the user's id is added to its local liked list
     * once the write completes.
     */
    public void likeComment(CommentModel comment, int position) {
        if (requestPending || !session.isLoggedIn()) {
            return;
        }
        requestPending = true;
        if (session.isLoggedIn()) {
            DocumentReference reference = firestore.collection("UTubeVideos").document(videoModel.getVideo_id())
                    .collection("UserComments").document(comment.getComment_id());
            HashMap<String, Object> updates = new HashMap<>();
            if (comment.getDislikedUserList().contains(session.getUserId()) || comment.getLikedUserList().contains(session.getUserId())) {

                reference.get().addOnCompleteListener(new LikeToggleListener(this, updates, reference, position));
            } else {
                final ArrayList<String> likedUsers = new ArrayList<>(comment.getLikedUserList());
                likedUsers.add(session.getUserId());
                AppUtils.addUserAndIncrement(new Object[]{session.getUserId()}, updates, "likedUserList",
                        1, "c_like_count", reference, updates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                requestPending = false;
                                if (task.isSuccessful()) {
                                    comments.get(position).setLikedUserList(likedUsers);
                                    comments.get(position).setC_like_count(comment.getC_like_count() + 1);
                                    commentAdapter.notifyItemChanged(position);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fills in the reply fields of the tapped comment: the parent is the video id, the reply
     * target is the comment's own author, and the type is "UTubeVideos". The comment is then
     * passed to ReplyListActivity under "cmt_data".
     */
    public void replyToComment(CommentModel model) {
        Intent intent = new Intent(this, ReplyListActivity.class);
        model.setParentId(videoModel.getVideo_id());
        model.setReplyToUserId(model.getUser_id());
        model.setReplyToUserName(model.getUser_name());
        model.setCmtType("UTubeVideos");

        intent.putExtra("cmt_data", model);
        startActivity(intent);
        overridePendingTransition(R.anim.item_anim_comes_up, R.anim.nothing);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.item_anim_push_down);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_comment_for_videos);
        commentInput = findViewById(R.id.type_your_cmt);
        sendButton = findViewById(R.id.ivSend);
        backButton = findViewById(R.id.ivBack);
        headingText = findViewById(R.id.cmt_heading);
        commentList = findViewById(R.id.comment_list);
        progressBar = findViewById(R.id.loading_progress);
        // Precondition: the intent must carry a UTubeVideosModel under "vids_data". Its video id
        // is used by the first query and by every vote and reply.
        videoModel = (UTubeVideosModel) getIntent().getSerializableExtra("vids_data");

        session = new UserSession(this);
        firestore = FirebaseFirestore.getInstance();

        commentList.setHasFixedSize(true);
        commentList.setItemViewCacheSize(20);
        commentAdapter = new CommentAdapter(comments, this,null);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentList.setLayoutManager(layoutManager);
        commentList.setAdapter(commentAdapter);

        // First page: up to 30 comments under UTubeVideos/{videoId}/UserComments, newest first.
        lastQuery = firestore.collection("UTubeVideos").document(videoModel.getVideo_id()).collection("UserComments")
                .orderBy("comment_added_timestamp", Query.Direction.DESCENDING).limit(30);
        // Set before the request, so a scroll event during the first load cannot start a second
        // one.
        loading = true;
        lastQuery.get().addOnCompleteListener(new CommentPageLoader(this, lastQuery))
                .addOnFailureListener(new VideoLoadFailureListener(this));

        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 30 items, last visible index 20 and a threshold of 10 give 30 <= 30, so
                // the next page is requested. At index 19 the check is 30 <= 29, and nothing
                // happens.
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();


                // Load the next page once the list nears its end
                if (!loading && (totalItemCount <= (lastVisiblePosition + loadThreshold))) {
                    // The request goes out only while more pages are expected. loading is raised
                    // right after get() so that the next scroll event sees it and does not request
                    // again.
                    if (hasMore) {
                        lastQuery.get().addOnCompleteListener(new CommentPageLoader(CommentForVideos.this, lastQuery))
                                .addOnFailureListener(new VideoLoadFailureListener(CommentForVideos.this));
                        loading = true;
                    }


                }

            }
        });


        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    sendButton.setImageResource(R.drawable.ic_send_gradient);
                } else {
                    sendButton.setImageResource(R.drawable.ic_send_button);
                }

            }
        });

        backButton.setOnClickListener(new CommentBackClickListener(this));
        // Posting is handled by CommentSubmitListener2, which receives the activity. The text
        // watcher above only changes the icon.
        sendButton.setOnClickListener(new CommentSubmitListener2(this));


    }


}
