/*
 * Shows the comments on one video, loaded newest first from the UserComments subcollection of that
 * video's UTubeVideos document, thirty per query, with another fetch as the list nears its end.
 * Votes pass through a busy flag shared with the like and dislike listener classes. A first vote
 * is written directly. A change to an existing vote first rereads the comment document and lets
 * LikeCompleteListener or DislikeCompleteListener build the update. Those helpers reach into this
 * fragment's public fields, such as commentList, adapter, session and busy, so those fields must
 * be set, which onCreateView does, before any vote.
 */
package app.feedback;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.UserSession;
import app.feed.adapters.CommentAdapter;
import app.listener.ReplyListActivity;
import app.util.AppUtils;

public class VideoCommentFragment extends Fragment {

    /**
     * Static, so the one-argument constructor sets it for every instance, and the no-argument
     * constructor leaves whatever value was stored before; queries and vote paths read its video
     * id.
     */
    public static UTubeVideosModel videoData;
    public ImageView sendButton, backButton;
    public EditText commentInput;
    /**
     * List handed to CommentAdapter; vote callbacks index it by adapter position and update
     * entries in place.
     */
    public ArrayList<CommentModel> commentList = new ArrayList<>();
    public UserSession session;
    public FirebaseFirestore db;
    public RecyclerView rv;
    public ProgressBar progressBar;
    public CommentAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Query run when scrolling nears the end; it starts out as the first-page query.
     */
    public Query nextQuery;
    public int itemCount, lastVisibleItemPosition;
    public boolean isLoading;
    public TextView headingText;
    /**
     * How close to the end, in items, the last visible row may be before another fetch starts.
     */
    public int viewThreshHold = 10;
    /**
     * While false, scrolling never starts another fetch.
     */
    public boolean moreDataAvailable = true;

    public VideoCommentFragment() {
    }

    public VideoCommentFragment(UTubeVideosModel videoData) {
        this.videoData = videoData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_comment_for_videos, null);
//        Components
        commentInput = view.findViewById(R.id.type_your_cmt);
        sendButton = view.findViewById(R.id.ivSend);
        backButton = view.findViewById(R.id.ivBack);
        headingText = view.findViewById(R.id.cmt_heading);
        rv = (RecyclerView) view.findViewById(R.id.comment_list);
        progressBar = view.findViewById(R.id.loading_progress);
//        Object Declaration
        session = new UserSession(getActivity());
        db = FirebaseFirestore.getInstance();
        rv.setHasFixedSize(true);
        // Up to 20 off-screen row views are kept so that scrolling back can reuse them.
        rv.setItemViewCacheSize(20);

        adapter = new CommentAdapter(commentList, getActivity(), this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        // Descending timestamp order puts the newest comment first, and the limit of 30 sets how
        // many comments one query returns.
        Query mainQuery = db.collection("UTubeVideos").document(videoData.getVideo_id())
                .collection("UserComments")
                .orderBy("comment_added_timestamp", Query.Direction.DESCENDING)
                .limit(30);
        nextQuery = mainQuery;
        // Set before the first fetch so that early scrolling cannot start an overlapping load.
        isLoading = true;
        mainQuery.get()
                .addOnCompleteListener(new CommentsLoadListener(this, mainQuery))
                .addOnFailureListener(new CommentLoadFailureListener(this));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 30 items and the threshold of 10, a fetch starts once item 20 is the last
                // visible one, since 30 <= 20 + 10; at item 19 it does not.
                itemCount = linearLayoutManager.getItemCount();
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Load the next page once the last visible item is within the threshold of the end
                if (!isLoading && (itemCount <= (lastVisibleItemPosition + viewThreshHold)) && moreDataAvailable) {
                    nextQuery.get()
                            .addOnCompleteListener(new CommentsLoadListener(VideoCommentFragment.this, nextQuery))
                            .addOnFailureListener(new CommentLoadFailureListener(VideoCommentFragment.this));
                    // Blocks further scroll fetches until isLoading is cleared again; nextQuery is
                    // not changed here, so each fetch runs whatever query it holds at that moment.
                    isLoading = true;
                }
            }
        });

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The gradient send icon appears whenever the input holds any text, including
                // spaces only.
                if (!s.toString().isEmpty()) {
                    sendButton.setImageResource(R.drawable.ic_send_gradient);
                } else {
                    sendButton.setImageResource(R.drawable.ic_send_button);
                }
            }
        });

        backButton.setOnClickListener(new CommentsBackClickListener(this));
        sendButton.setOnClickListener(new CommentSubmitClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Set by a vote method before any network call and cleared by whichever callback ends that
     * vote, so at most one vote is in flight.
     */
    public boolean busy = false;

    public void likeComment(CommentModel commentModel, final int adapterPosition) {
        // Taps while logged out or while a vote is pending are ignored.
        if (busy || !session.isLoggedIn()) {
            return;
        } else {
            busy = true;
        }
        if (session.isLoggedIn()) {
            DocumentReference documentReference = db.collection("UTubeVideos")
                    .document(videoData.getVideo_id())
                    .collection("UserComments")
                    .document(commentModel.getComment_id());
            final HashMap<String, Object> map = new HashMap<>();
            // The user is in neither cached list, so this is a first like, written straight to the
            // server without a reread.
            if (!commentModel.getDislikedUserList().contains(session.getUserId()) && !commentModel.getLikedUserList().contains(session.getUserId())) {
                // A copy is edited so that the cached model stays unchanged unless the write
                // succeeds.
                final ArrayList<String> likedUserList = new ArrayList<>(commentModel.getLikedUserList());
                likedUserList.add(session.getUserId());
                AppUtils.addUserAndIncrement(new Object[]{session.getUserId()}, map
                        , "likedUserList", 1L, "c_like_count", documentReference, map)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Cleared whatever the outcome, so a failed write does not lock
                                // voting.
                                busy = false;
                                if (task.isSuccessful()) {
                                    commentList.get(adapterPosition).setLikedUserList(likedUserList);
                                    // The count comes from the model as it was at tap time, so 4
                                    // likes show as 5 after a successful write.
                                    commentList.get(adapterPosition).setC_like_count(commentModel.getC_like_count() + 1);
                                    adapter.notifyItemChanged(adapterPosition);
                                }
                            }
                        });
            } else {
                // The user has already voted, so the document is reread and the switch or removal
                // is decided from server state rather than from the cached model.
                documentReference.get()
                        .addOnCompleteListener(new LikeCompleteListener(this, map, documentReference, adapterPosition));
            }
        }
    }

    public void dislikeComment(CommentModel commentModel, final int adapterPosition) {

        if (busy || !session.isLoggedIn()) {
            return;
        } else {
            busy = true;
        }
        if (session.isLoggedIn()) {
            DocumentReference documentReference = db.collection("UTubeVideos")
                    .document(videoData.getVideo_id())
                    .collection("UserComments")
                    .document(commentModel.getComment_id());
            final HashMap<String, Object> map = new HashMap<>();
            // A first dislike takes the same direct path as a first like, using the dislike list
            // and c_dislike_count.
            if (!commentModel.getDislikedUserList().contains(session.getUserId()) && !commentModel.getLikedUserList().contains(session.getUserId())) {
                final ArrayList<String> dislikedUserList = new ArrayList<>(commentModel.getDislikedUserList());
                dislikedUserList.add(session.getUserId());
                AppUtils.addUserAndIncrement(new Object[]{session.getUserId()}, map
                        , "dislikedUserList", 1L, "c_dislike_count", documentReference, map)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                busy = false;
                                if (task.isSuccessful()) {
                                    commentList.get(adapterPosition).setDislikedUserList(dislikedUserList);
                                    // A comment with 2 dislikes shows 3 after the write succeeds.
                                    commentList.get(adapterPosition).setC_dislike_count(commentModel.getC_dislike_count() + 1);
                                    adapter.notifyItemChanged(adapterPosition);
                                }
                            }
                        });
            } else {
                // DislikeCompleteListener clears busy if the read fails, and DislikeUpdateCallback
                // clears it once the write completes.
                documentReference.get()
                        .addOnCompleteListener(new DislikeCompleteListener(this, map, documentReference, adapterPosition));
            }
        }

    }

    /**
     * Sends a logged-out user to sign in, with the same fall-down animation as the other screens.
     */
    public void showMark() {
        startActivity(new Intent(getActivity(), NPMSignInActivity.class));
        // overridePendingTransition must follow startActivity for it to apply to that transition.
        getActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
    }

    /**
     * Subscribes to the topic named after the new comment's id, so replies to it can be notified.
     */
    public void subscribeToReplies(String commentId) {
        FirebaseMessaging.getInstance().subscribeToTopic(commentId).addOnCompleteListener(new AdminSubscribeListener(this)).addOnFailureListener(new AdminSubscribeFailListener(this));
    }

    public void openReply(CommentModel commentModel) {
        Intent i = new Intent(getActivity(), ReplyListActivity.class);
        // Reply data is set on the tapped comment itself: the parent is this video's id and the
        // reply target is the comment's author.
        commentModel.setParentId(videoData.getVideo_id());
        commentModel.setReplyToUserId(commentModel.getUser_id());
        commentModel.setReplyToUserName(commentModel.getUser_name());
        // The same string as the collection name used for video comments in this fragment.
        commentModel.setCmtType("UTubeVideos");
        i.putExtra("cmt_data", commentModel);
        startActivity(i);
    }
}
