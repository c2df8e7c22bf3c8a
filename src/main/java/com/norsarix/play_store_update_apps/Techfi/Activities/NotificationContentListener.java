/*
 * Turns the document loaded for a tapped notification into the screen that shows it.
 * NorsarixMainActivity.openFromNotification builds one listener per fetch, passing the collection
 * it read from, and registers it scoped to the activity. The collection alone picks the branch: a
 * tell opens inside the activity's own navigation host, while news posts and movies start separate
 * activities. Each branch maps the document onto its model class and hands it over as a
 * Serializable or Parcelable extra.
 */
package com.norsarix.play_store_update_apps.Techfi.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

/**
 * Shows the document a notification named: a tell in its detail view, a news post, or a movie in
 * the video player.
 */
public class NotificationContentListener implements OnSuccessListener<DocumentSnapshot> {
    /**
     * Used both to find the navigation host and to start the other screens.
     */
    public final NorsarixMainActivity activity;
    /**
     * Must be exactly the collection name used for the fetch, because onSuccess compares it with
     * string literals.
     */
    public final String collection;

    public NotificationContentListener(NorsarixMainActivity activity, String collection) {
        this.activity = activity;
        this.collection = collection;
    }

    @Override
    public void onSuccess(DocumentSnapshot document) {
        // A deleted or missing document opens nothing, and the notification is quietly dropped.
        if (!document.exists()) {
            return;
        }
        // Tells stay in the main navigation graph; the bundle key must match what the
        // singleDetailTell destination reads.
        if (collection.equals("TellBharat")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tell_post", document.toObject(TellPostModel.class));
            Navigation.findNavController(activity, R.id.nav_host_fragment_container).navigate(R.id.singleDetailTell, bundle);
        } else if (collection.equals("Post")) {
            activity.startActivity(new Intent(activity, ViewFullPostActivity.class)
                    .putExtra("post_data", document.toObject(PostNewsBlogModel.class)));
        } else {
            // Every collection other than TellBharat and Post falls here, so UTubeVideos and any
            // unknown name both open the video player.
            activity.startActivity(new Intent(activity, UTVidsPlayScreen.class)
                    .putExtra("video_data", document.toObject(UTubeVideosModel.class)));
        }
    }
}
