package com.norsarix.play_store_update_apps.Techfi.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

/**
 * Shows the document a notification named: a tell in its detail view, or a news post.
 */
public class NotificationContentListener implements OnSuccessListener<DocumentSnapshot> {
    public final NorsarixMainActivity activity;
    public final boolean isTell;

    public NotificationContentListener(NorsarixMainActivity activity, boolean isTell) {
        this.activity = activity;
        this.isTell = isTell;
    }

    @Override
    public void onSuccess(DocumentSnapshot document) {
        if (!document.exists()) {
            return;
        }
        if (isTell) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tell_post", document.toObject(TellPostModel.class));
            Navigation.findNavController(activity, R.id.nav_host_fragment_container).navigate(R.id.singleDetailTell, bundle);
        } else {
            activity.startActivity(new Intent(activity, ViewFullPostActivity.class)
                    .putExtra("post_data", document.toObject(PostNewsBlogModel.class)));
        }
    }
}
