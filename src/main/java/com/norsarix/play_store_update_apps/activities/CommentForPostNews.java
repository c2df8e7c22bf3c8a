/*
 * Shows the comments on one news post and lets the user write a new one. onCreate binds the views,
 * reads the post passed in through the intent, and starts a single Firestore read of every comment
 * under that post, newest first, with no page limit. CommentsLoadListener and
 * CommentFailureListener handle the outcome of that read. The send and back buttons are also
 * handed to listener classes, and every listener receives the activity itself, whose fields are
 * public.
 */
package com.norsarix.play_store_update_apps.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.listener.BackButtonListener;
import app.listener.CommentFailureListener;
import app.listener.CommentSubmitListener;
import app.listener.CommentsLoadListener;
import app.feed.adapters.CommentAdapter;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

public class CommentForPostNews extends AppCompatActivity {
    public EditText commentInput;
    public PostNewsBlogModel postNews;
    public ImageView sendButton, backButton;
    public TextView headingText;
    public FirebaseFirestore firestore;
    public UserSession session;
    public RecyclerView commentList;
    public CommentAdapter commentAdapter;
    /**
     * Created empty and handed to the CommentAdapter in onCreate.
     */
    public ArrayList<CommentModel> comments = new ArrayList<>();
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with these two resources. It has to run after
        // super.onBackPressed(), which starts finishing the activity.
        overridePendingTransition(R.anim.nothing, R.anim.item_anim_push_down);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons, which suit a light background behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_comment_for_post_news);
        commentInput = findViewById(R.id.type_your_cmt);
        sendButton = findViewById(R.id.ivSend);
        backButton = findViewById(R.id.ivBack);
        headingText = findViewById(R.id.cmt_heading);
        commentList = findViewById(R.id.comment_list);
        progressBar = findViewById(R.id.loading_progress);
        // Precondition: the starting intent must carry a PostNewsBlogModel under "post_data". Its
        // post id is read a few lines below, so a missing extra fails there.
        postNews = (PostNewsBlogModel) getIntent().getSerializableExtra("post_data");
        session = new UserSession(this);
        firestore = FirebaseFirestore.getInstance();


        // With a fixed size, RecyclerView does not re-measure itself when items change. Up to 20
        // off-screen rows are kept so they can be reattached without being rebound.
        commentList.setHasFixedSize(true);
        commentList.setItemViewCacheSize(20);
        commentAdapter = new CommentAdapter(comments, this, null);
        commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentList.setAdapter(commentAdapter);
        // Reads Post/{postId}/UserComments ordered by comment_added_timestamp, newest first, in
        // one request. Unlike the video screen, this read has no limit and no paging.
        firestore.collection("Post").document(postNews.getPostId()).collection("UserComments")
                .orderBy("comment_added_timestamp", Query.Direction.DESCENDING).get()
                .addOnCompleteListener(new CommentsLoadListener (this))
                .addOnFailureListener(new CommentFailureListener(this));

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon only shows whether the box holds any text, and whitespace counts as
                // text. It does not enable or block the send click, which is handled by
                // CommentSubmitListener.
                if (!editable.toString().isEmpty()) {
                    sendButton.setImageResource(R.drawable.ic_send_gradient);
                } else {
                    sendButton.setImageResource(R.drawable.ic_send_button);
                }

            }
        });

        backButton.setOnClickListener(new BackButtonListener(this));
        sendButton.setOnClickListener(new CommentSubmitListener(this));


    }


}
