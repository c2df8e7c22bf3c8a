/*
 * Shows a parent comment and its replies from the Firestore "CmtReplies" collection, lets the
 * signed-in user like or dislike a reply, and sets up the reply box to address a chosen user.
 * onCreate finds the views and reads the intent. When not opened from a notification, it takes the
 * parent comment from the intent and starts paging replies 30 at a time through loadReplies;
 * otherwise it fetches one reply and hands the result to separate listener classes. The loading,
 * hasMore and pageQuery fields carry paging state between loadReplies and the scroll listener. The
 * actionInProgress field keeps a second like or dislike from starting before the first write
 * finishes.
 */
package app.listener;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

import app.base.UserSession;
import app.feed.adapters.ReplyAdapter;
import app.util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ReplyListActivity extends androidx.appcompat.app.AppCompatActivity {
    public EditText replyEditText;
    public ImageView backButton;
    public ImageView sendButton;
    public TextView heading;
    public RecyclerView commentList;
    public ProgressBar progressBar;
    /**
     * List the adapter renders; loadReplies appends to it, and likeReply and dislikeReply update
     * entries in place by position.
     */
    public ArrayList<ReplyModel> replies = new ArrayList<>();

    public ReplyAdapter adapter;
    /**
     * True while a page fetch is pending; the scroll listener starts no new fetch while it is set,
     * and both loadReplies callbacks clear it.
     */
    public boolean loading;
    public boolean fromNotification;
    /**
     * Only assigned on the notification path of onCreate.
     */
    public String replyId;
    public TextView replyToName;
    public int totalItemCount;
    public int lastVisiblePosition;
    public LinearLayoutManager layoutManager;
    public CircleImageView userImage;
    public TextView userName;
    public TextView userComment;
    /**
     * Query for the next page; loadReplies replaces it with a startAfter cursor after each page
     * that holds more than 10 documents.
     */
    public Query pageQuery;
    public FirebaseFirestore firestore;
    public UserSession session;
    /**
     * Parent comment read from the "cmt_data" extra; replyTo, the first text watcher and
     * loadReplies all dereference it, so they need it set.
     */
    public CommentModel comment;
    /**
     * Set before a like or dislike write starts and cleared in every completion callback of that
     * write, including the failed reread path.
     */
    public boolean actionInProgress = false;

    /**
     * Items left below the last visible row before the next page is requested: with 40 rows loaded
     * and row 30 visible, 40 <= 30 + 10 triggers a fetch.
     */
    public int prefetchThreshold = 10;
    /**
     * Cleared by loadReplies once a page returns 10 or fewer documents, which stops further scroll
     * fetches.
     */
    public boolean hasMore = true;


    /**
     * Stores the reply's author as the reply-to target on comment. If that name is non-empty and
     * differs from the session user's name, ignoring case, it prefills the input with "name~ " and
     * shows the label; otherwise it clears both. In either case it then focuses the field and
     * raises the keyboard.
     */
    public void replyTo(ReplyModel data) {
        Log.e("dhfjsfksd", "reply cliecked data " + data.getUser_name());
        comment.setReplyToUserId(data.getUser_id());
        comment.setReplyToUserName(data.getUser_name());
        if (comment.getReplyToUserName() != null && comment.getReplyToUserName().length() > 0 && !comment.getReplyToUserName().equalsIgnoreCase(session.getUserName())) {
            replyEditText.setText(comment.getReplyToUserName() + "~ ");
            // Cursor goes to the end so typing continues after the prefix instead of before it.
            replyEditText.setSelection(replyEditText.getText().toString().length());
            replyToName.setText(comment.getReplyToUserName());
            replyToName.setVisibility(View.VISIBLE);
        } else {
            replyEditText.setText("");
            replyToName.setText("");
            replyToName.setVisibility(View.GONE);

        }
        getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Focus must land on the field before showSoftInput, since the keyboard attaches to the
        // focused view.
        replyEditText.requestFocus();
        imm.showSoftInput(replyEditText, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Toggles the current user's like on a reply. When the row's cached lists show no vote, it
     * adds the like through AppUtils.addUserAndIncrement. Otherwise it rereads the document and
     * either removes the like or switches a dislike to a like. It returns at once if another vote
     * is pending or nobody is logged in.
     */
    public void likeReply(final ReplyModel data, final int position) {
        if (actionInProgress || !session.isLoggedIn()) return;
        // Set before any async call, so a quick second tap hits the guard above.
        actionInProgress = true;

        if (session.isLoggedIn()) {
            final DocumentReference commentRef = firestore.collection("CmtReplies").document(data.getReply_id());
            final HashMap<String, Object> updateMap = new HashMap<>();
            // This check uses the row's cached lists, so it only decides whether a reread is
            // needed; the reread branch decides the actual change.
            if (!data.getDislikedUserList().contains(session.getUserId()) && !data.getLikedUserList().contains(session.getUserId())) {
                // Copy of the cached list, so the row's own list stays unchanged until the write
                // succeeds.
                final ArrayList<String> addLikeList = new ArrayList<>(data.getLikedUserList());
                addLikeList.add(session.getUserId());
                AppUtils.addUserAndIncrement(new Object[]{session.getUserId()}, updateMap, "likedUserList", 1L, "r_like_count", commentRef, updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        actionInProgress = false;
                        if (task.isSuccessful()) {
                            // Applies to the row at the position captured at tap time, not to a
                            // fresh lookup of the reply.
                            replies.get(position).setLikedUserList(addLikeList);
                            // Count comes from the tapped data: a cached count of 4 becomes 5.
                            replies.get(position).setR_like_count(data.getR_like_count() + 1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            } else {
                // Rereads the document so the removal or switch is based on server state rather
                // than possibly stale row data.
                commentRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {

                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            ReplyModel oldData = task.getResult().toObject(ReplyModel.class);
                            ArrayList<String> dislikedUserList = new ArrayList<>();
                            ArrayList<String> likedUserList = new ArrayList<>();
                            likedUserList = oldData.getLikedUserList();
                            dislikedUserList = oldData.getDislikedUserList();

                            long newLikeCnt = oldData.getR_like_count();
                            long newDisLikeCnt = oldData.getR_dislike_count();
                            // Already liked: the tap removes the like. newLikeCnt takes the value
                            // returned by AppUtils.removeUserAndDecrement, while the server gets
                            // arrayRemove and increment(-1).
                            if (oldData.getLikedUserList().contains(session.getUserId())) {
                                newLikeCnt = AppUtils.removeUserAndDecrement(session, likedUserList, newLikeCnt, 1L);
                                updateMap.put("likedUserList", FieldValue.arrayRemove(session.getUserId()));
                                updateMap.put("r_like_count", FieldValue.increment(-1));
                            } else if (oldData.getDislikedUserList().contains(session.getUserId())) {
                                // switch from dislike to like
                                newDisLikeCnt = AppUtils.removeUserAndDecrement(session, dislikedUserList, newDisLikeCnt, 1L);
                                // arrayRemove, arrayUnion and increment are applied on the server,
                                // so votes other users write at the same time are kept rather than
                                // overwritten by a full local list.
                                updateMap.put("dislikedUserList", FieldValue.arrayRemove(session.getUserId()));
                                updateMap.put("r_dislike_count", FieldValue.increment(-1));
                                // Local like count rises by one to match increment(1): 3 becomes
                                // 4.
                                newLikeCnt = newLikeCnt + 1;
                                likedUserList.add(session.getUserId());
                                updateMap.put("likedUserList", FieldValue.arrayUnion(session.getUserId()));
                                updateMap.put("r_like_count", FieldValue.increment(1));
                            }


                            // Final copies are needed because the anonymous callback below can
                            // capture only effectively final locals.
                            final ArrayList<String> finalLikeList = likedUserList;
                            final ArrayList<String> finalDisLikeList = dislikedUserList;
                            final long finnalLikeCnt = newLikeCnt;
                            final long finalDisLikeCnt = newDisLikeCnt;

                            commentRef.update(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    actionInProgress = false;
                                    if (task.isSuccessful()) {

                                        // All four fields are replaced with values derived from
                                        // the reread document plus this change, so the row matches
                                        // the server rather than the older tap-time data.
                                        replies.get(position).setDislikedUserList(finalDisLikeList);
                                        replies.get(position).setLikedUserList(finalLikeList);
                                        replies.get(position).setR_like_count(finnalLikeCnt);
                                        replies.get(position).setR_dislike_count(finalDisLikeCnt);
                                        adapter.notifyItemChanged(position);


                                    }
                                }
                            });
                        } else {
                            actionInProgress = false;
                        }
                    }
                });
            }


        }
    }

    /**
     * Mirror of likeReply for dislikes. With no vote cached, it adds a dislike through
     * AppUtils.addUserAndIncrement; otherwise it rereads the document and switches a like to a
     * dislike or removes an existing dislike. The same actionInProgress guard and the same
     * position-based row update apply.
     */
    public void dislikeReply(final ReplyModel data, final int position) {
        if (actionInProgress || !session.isLoggedIn()) return;
        actionInProgress = true;

        if (session.isLoggedIn()) {
            final DocumentReference commentRef = firestore.collection("CmtReplies").document(data.getReply_id());
            final HashMap<String, Object> updateMap = new HashMap<>();
            if (!data.getDislikedUserList().contains(session.getUserId()) && !data.getLikedUserList().contains(session.getUserId())) {
                // Copy so the row's cached list changes only after a successful write.
                final ArrayList<String> addDisLikeList = new ArrayList<>(data.getDislikedUserList());
                addDisLikeList.add(session.getUserId());
                AppUtils.addUserAndIncrement(new Object[]{session.getUserId()}, updateMap, "dislikedUserList", 1L, "r_dislike_count", commentRef, updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        actionInProgress = false;
                        if (task.isSuccessful()) {

                            replies.get(position).setDislikedUserList(addDisLikeList);
                            // Cached dislike count plus one: 2 becomes 3.
                            replies.get(position).setR_dislike_count(data.getR_dislike_count() + 1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            } else {
                // Reread so the change is based on the stored lists, not on the tapped row.
                commentRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {

                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            ReplyModel oldData = task.getResult().toObject(ReplyModel.class);
                            ArrayList<String> dislikedUserList = new ArrayList<>();
                            ArrayList<String> likedUserList = new ArrayList<>();
                            likedUserList = oldData.getLikedUserList();
                            dislikedUserList = oldData.getDislikedUserList();


                            long newLikeCnt = oldData.getR_like_count();
                            long newDisLikeCnt = oldData.getR_dislike_count();

                            if (oldData.getLikedUserList().contains(session.getUserId())) {
                                // switch from like to dislike
                                newLikeCnt = AppUtils.removeUserAndDecrement(session, likedUserList, newLikeCnt, 1L);
                                updateMap.put("likedUserList", FieldValue.arrayRemove(session.getUserId()));
                                updateMap.put("r_like_count", FieldValue.increment(-1));
                                // Local lists and counts track the server-side arrayUnion and
                                // increment(1) below: a dislike count of 1 becomes 2.
                                dislikedUserList.add(session.getUserId());
                                newDisLikeCnt = newDisLikeCnt + 1;
                                updateMap.put("dislikedUserList", FieldValue.arrayUnion(session.getUserId()));
                                updateMap.put("r_dislike_count", FieldValue.increment(1));

                            } else if (oldData.getDislikedUserList().contains(session.getUserId())) {
                                // Already disliked: the tap removes the dislike. The count comes
                                // from the helper's return value.
                                newDisLikeCnt = AppUtils.removeUserAndDecrement(session, dislikedUserList, newDisLikeCnt, 1L);
                                updateMap.put("dislikedUserList", FieldValue.arrayRemove(session.getUserId()));
                                updateMap.put("r_dislike_count", FieldValue.increment(-1));
                            }

                            // Effectively final copies for capture by the update callback.
                            final ArrayList<String> finalLikeList = likedUserList;
                            final ArrayList<String> finalDisLikeList = dislikedUserList;
                            final long finnalLikeCnt = newLikeCnt;
                            final long finalDisLikeCnt = newDisLikeCnt;

                            commentRef.update(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    actionInProgress = false;
                                    if (task.isSuccessful()) {

                                        // Overwrites the row's lists and counts with the values
                                        // derived from the reread, then redraws that single item.
                                        replies.get(position).setDislikedUserList(finalDisLikeList);
                                        replies.get(position).setLikedUserList(finalLikeList);
                                        replies.get(position).setR_like_count(finnalLikeCnt);
                                        replies.get(position).setR_dislike_count(finalDisLikeCnt);
                                        adapter.notifyItemChanged(position);

                                    }
                                }
                            });
                        } else {
                            actionInProgress = false;
                        }
                    }
                });
            }


        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status bar flag, so status bar icons are drawn dark over a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_reply_list);

        replyEditText = findViewById(R.id.type_your_cmt);
        sendButton = findViewById(R.id.ivSend);
        backButton = findViewById(R.id.ivBack);
        heading = findViewById(R.id.cmt_heading);
        commentList = findViewById(R.id.comment_list);
        progressBar = findViewById(R.id.loading_progress);
        replyToName = findViewById(R.id.reply_to_name);
        userImage = findViewById(R.id.user_image);
        userName = findViewById(R.id.user_name);
        userComment = findViewById(R.id.user_comment);
        firestore = FirebaseFirestore.getInstance();
        session=new UserSession(this);

        // The RecyclerView keeps its size when items change; up to 20 off-screen item views are
        // cached.
        commentList.setHasFixedSize(true);
        commentList.setItemViewCacheSize(20);
        adapter = new ReplyAdapter(replies, this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        commentList.setLayoutManager(layoutManager);
        commentList.setAdapter(adapter);

        fromNotification = getIntent().getBooleanExtra("is_from_notification", false);

        if (!fromNotification) {
            // Cast from the serializable extra; the lines that follow dereference it.
            comment = (CommentModel) getIntent().getSerializableExtra("cmt_data");
            userName.setText(comment.getUser_name());
            userComment.setText(comment.getUser_comment());

            FirebaseStorage storage = FirebaseStorage.getInstance();
            String filename = "placeholder.jpg";
            // The stored image name is used only when its trimmed length is at least 5; otherwise
            // "placeholder.jpg" is loaded from the same "usersProfile/images/" folder.
            if (comment.getUser_profile_image() != null && comment.getUser_profile_image().trim().length() >= 5) {
                filename = comment.getUser_profile_image();
            }
            StorageReference fileStorageRef = storage.getReference().child("usersProfile/images/").child(filename);

            // load the commenter's profile picture
            com.bumptech.glide.Glide.with(this).load(fileStorageRef).placeholder(R.drawable.user_icon).error(R.drawable.user_icon).override(400, 400).centerCrop().dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(userImage);
            // Same rule as replyTo: the input is prefilled only for a non-empty target other than
            // the current user.
            if (comment.getReplyToUserName() != null && comment.getReplyToUserName().length() > 0 && !comment.getReplyToUserName().equalsIgnoreCase(session.getUserName())) {
                replyEditText.setText(comment.getReplyToUserName() + "~ ");
                replyEditText.setSelection(replyEditText.getText().toString().length());
                replyToName.setText(comment.getReplyToUserName());
                replyToName.setVisibility(View.VISIBLE);
            } else {
                replyToName.setText("");
                replyToName.setVisibility(View.GONE);
            }
            // First page: replies whose parentCommentId equals this comment's id, oldest first, at
            // most 30.
            pageQuery = firestore.collection("CmtReplies").whereEqualTo("parentCommentId", comment.getComment_id()).orderBy("reply_added_timestamp", Query.Direction.ASCENDING).limit(30);

            loadReplies(pageQuery);
        } else {
            replyId = getIntent().getStringExtra("reply_id");
            AppUtils.logValue(AppUtils.newBuilder("reply id "), replyId, "dsjhfsfffds");
            replyToName.setVisibility(View.GONE);
            replyEditText.setText("");
            // Single-reply lookup; the failure and completion listeners receive this activity to
            // act on the result.
            firestore.collection("CmtReplies").document(replyId).get().addOnFailureListener(new ReplyDeleteFailureListener(this)).addOnCompleteListener(new ReplyLoadListener(this));
        }

        // Marks the first fetch as pending, so the scroll listener does not start a second one
        // before it returns.
        loading = true;
        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 30 rows loaded and row 22 the last visible; 30 <= 22 + 10 requests the
                // next page if none is pending and hasMore is set.
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                if (!loading
                        && totalItemCount <= (lastVisiblePosition + prefetchThreshold)
                        && hasMore) {
                    loadReplies(pageQuery);
                    // Set right after the request so further scroll events wait for this page.
                    loading = true;
                }
            }
        });


        // Clears the reply target once the user deletes back into the prefilled name. With target
        // "Ana", the input starts as "Ana~ " (5 chars); backspacing to "Ana" leaves 3 <= 3, which
        // contains "Ana", so the input and label are cleared. The > 0 check stops the nested
        // afterTextChanged that setText("") triggers from repeating the clear.
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (comment.getReplyToUserName() != null && AppUtils.textLength(replyEditText) <= comment.getReplyToUserName().length() && AppUtils.textLength(replyEditText) > 0) {
                    if (replyEditText.getText().toString().contains(comment.getReplyToUserName())) {
                        replyToName.setVisibility(View.GONE);
                        replyEditText.setText("");
                        sendButton.setImageResource(R.drawable.ic_send_button);
                    }
                }
            }
        });
        session = new UserSession(this);

        // Switches the send icon: plain when the input is empty, gradient once any text is
        // present.
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    sendButton.setImageResource(R.drawable.ic_send_button);
                } else {
                    sendButton.setImageResource(R.drawable.ic_send_gradient);
                }
            }
        });

        // Back and send handling live in separate listener classes that receive this activity.
        backButton.setOnClickListener(new BackClickListener(this));
        sendButton.setOnClickListener(new ReplySubmitClickListener(this));
    }

    /**
     * Runs the given query and appends every returned reply to replies. It then hides the progress
     * bar and refreshes the adapter. It moves pageQuery to a cursor after the last document only
     * when the page suggests more remain. A failed task is handled by the failure listeners, not
     * by the completion branch.
     */
    public final void loadReplies(final Query pageQuery) {
        // Reads comment, so this method needs the parent comment to be set.
        Log.e("kjdhfdsfssdf", AppUtils.newBuilder("this is comment id ").append(comment.getComment_id()).toString());
        pageQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    int size = 0;
                    DocumentSnapshot doclast = null;
                    // Counts the documents and keeps the last one as the cursor for the next page.
                    for (QueryDocumentSnapshot doc : task.getResult()) {
                        doclast = doc;
                        size++;

                        ReplyModel replyModel = doc.toObject(ReplyModel.class);
                        replies.add(replyModel);
                    }

                    progressBar.setVisibility(View.GONE);

                    // Full refresh, since any number of rows may have been appended.
                    adapter.notifyDataSetChanged();
                    // More pages are assumed only for 11 to 30 results. For example, 30 results
                    // set a startAfter cursor, while 8 results, or exactly 10, stop paging. With 0
                    // results doclast stays null and paging also stops.
                    if (doclast != null && size > 10 && size <= 30) {
                        hasMore = true;
                        // Builds the next query from the parameter, which is the query that
                        // produced this page, and stores it in the field.
                        ReplyListActivity.this.pageQuery = pageQuery.startAfter(doclast).limit(30);
                    } else
                        hasMore = false;
                    // Cleared on success and on failure, so the scroll listener can fetch again.
                    loading = false;


                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the spinner is hidden and loading is cleared, so scrolling can retry
                // the same pageQuery.
                progressBar.setVisibility(View.GONE);
                loading = false;
                Toast.makeText(ReplyListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                AppUtils.logError(e, new StringBuilder().append("this is exeption "), "kjdhsffsd");
            }
        }).addOnFailureListener(new OnFailureListener() {
            // A second failure listener on the same task; both run on failure, and this one only
            // logs.
            @Override
            public void onFailure(@NonNull Exception e) {
                AppUtils.logError(e, AppUtils.newBuilder("this is failed "), "kdhjfsks");
            }
        });
    }
}
