package app.feedback;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;

/**
 * Fills the header's trending hashtags from TrendingHashTags, most recently used first.
 */
public class TrendingHashTagsListener implements ValueEventListener {
    public final FrontFragment fragment;

    public TrendingHashTagsListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        fragment.trendingHashTags.clear();
        // limitToLast returns the children in ascending last_used_time, so each one goes to the
        // front.
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            fragment.trendingHashTags.add(0, child.getValue(HashTagsModel.class));
        }
        fragment.hashTagsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Log.w("jkhksdasasd", "trending hashtags cancelled", databaseError.toException());
    }
}
