package com.norsarix.play_store_update_apps.Techfi.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.SingltonUserDataModel;

import app.base.BaseActivity;
import app.base.UserSession;
import app.listener.ReplyListActivity;

/**
 * The main screen: hosts the navigation graph (nav_graph, start destination MainFragment) in
 * nav_host_fragment_container.
 */
public class NorsarixMainActivity extends BaseActivity {

    /** The front feed while it is resumed; FrontFragment sets and clears it. */
    public Fragment frontFragment;

    /** The notification whose document is still loading; fetched again if the screen stops first. */
    private Intent pendingNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_norsarix_main);
        SingltonUserDataModel.loadSignedInUser(new UserSession(this).getUserId());
        if (savedInstanceState == null && getIntent().getBooleanExtra("is_from_notification", false)) {
            openFromNotification(getIntent());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (pendingNotification != null) {
            openFromNotification(pendingNotification);
        }
    }

    /**
     * Opens what a tapped notification names: the reply thread, or the tell, news post or movie
     * once its document is loaded.
     */
    public void openFromNotification(Intent intent) {
        if (intent.hasExtra("reply_id")) {
            startActivity(new Intent(this, ReplyListActivity.class).putExtras(intent));
            return;
        }
        boolean isTell = intent.hasExtra("shout_post_id");
        if (isTell || intent.hasExtra("content_id")) {
            String collection = isTell ? "TellBharat" : intent.getBooleanExtra("is_news", false) ? "Post" : "UTubeVideos";
            pendingNotification = intent;
            FirebaseFirestore.getInstance().collection(collection)
                    .document(intent.getStringExtra(isTell ? "shout_post_id" : "content_id"))
                    .get().addOnSuccessListener(this, new NotificationContentListener(this, collection))
                    .addOnCompleteListener(this, task -> pendingNotification = null);
        }
    }
}
