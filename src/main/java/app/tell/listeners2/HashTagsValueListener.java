/*
 * Merges hashtag records from a Firebase Realtime Database snapshot into fragment.hashTagModels
 * and rebuilds the strings the hashtag adapter shows. Each child not already held is inserted at
 * the front. hashTagSuggestions is then cleared and refilled in list order, and the adapter is
 * told the whole data set changed.
 */
package app.tell.listeners2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class HashTagsValueListener implements ValueEventListener {
    public final AddNewTellFragment fragment;

    public HashTagsValueListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            HashTagsModel hashTagsModel = child.getValue(HashTagsModel.class);
            // Duplicates are judged by HashTagsModel.equals, so a repeated snapshot only adds
            // models not equal to ones already held.
            if (!fragment.hashTagModels.contains(hashTagsModel)) {
                // Inserting at index 0 reverses snapshot order: children A, B, C end up as C, B, A
                // ahead of older entries.
                fragment.hashTagModels.add(0, hashTagsModel); // Prepend new tags
            }
        }

        // Rebuilt from scratch so the suggestions mirror hashTagModels one to one and in the same
        // order.
        fragment.hashTagSuggestions.clear();
        for (int i = 0; i < fragment.hashTagModels.size(); i++) {
            // The empty-string concatenation turns a null tag into the text "null" instead of
            // throwing.
            fragment.hashTagSuggestions.add("" + fragment.hashTagModels.get(i).getHashTag());
            Log.e("dsffferwg", "current tag " + fragment.hashTagModels.get(i).getHashTag());
        }
        Log.e("kjdfhjskdff", "tag list size " + fragment.hashTagSuggestions.size());
        fragment.hashTagAdapter.notifyDataSetChanged();
        Log.e("kjdfhjskdff", "on data change is called list size " + fragment.hashTagModels.size());
    }

    /**
     * A cancelled read, for example one refused by database rules, is only logged under the
     * fragment's logTag.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // Getting Post failed, log a message
        Log.w(fragment.logTag, "loadPost:onCancelled", databaseError.toException());
    }
}
