/*
 * Realtime Database listener that merges hashtag records into EditTellFragment.hashTagModels and
 * rebuilds the fragment's string suggestion list from them. Each onDataChange adds the models not
 * already present, regenerates hashTagSuggestions from the whole model list and notifies
 * tagSuggestionAdapter; a cancelled read is only logged.
 */
package app.tell.listeners2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import app.util.AppUtils;

public class HashTagsValueListener3 implements ValueEventListener{

    public final EditTellFragment editTellFragment;
    public HashTagsValueListener3(EditTellFragment editTellFragment){
        this.editTellFragment = editTellFragment;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot hashSnapshot : dataSnapshot.getChildren()) {


            HashTagsModel tagsModel = hashSnapshot.getValue(HashTagsModel.class);
            // contains relies on HashTagsModel's equals, and entries are only ever added here, so
            // a tag removed from the database stays in the list.
            if (!editTellFragment.hashTagModels.contains(tagsModel)){

                // Inserting at index 0 reverses arrival order: new children A, B, C leave the list
                // starting C, B, A.
                editTellFragment.hashTagModels.add(0, tagsModel);

            }

        }

        // hashTagSuggestions is cleared first, so each callback rebuilds it from the full model list.
        editTellFragment.hashTagSuggestions.clear();
        for (int i = 0; i< editTellFragment.hashTagModels.size(); i++){


            editTellFragment.hashTagSuggestions.add(AppUtils.newBuilder("").append(editTellFragment.hashTagModels.get(i).getHashTag()).toString());
            Log.e("dsffferwg", "current tag "+ editTellFragment.hashTagModels.get(i).getHashTag());
        }
        AppUtils.logListSize(editTellFragment.hashTagSuggestions, AppUtils.newBuilder("tag list size "), "kjdfhjskdff");
        // The adapter is told only after the list is rebuilt, so it redraws from the complete new
        // suggestions.
        editTellFragment.tagSuggestionAdapter.notifyDataSetChanged();

        AppUtils.logListSize(editTellFragment.hashTagModels, new StringBuilder().append("on data change is called list size "), "kjdfhjskdff");
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // The model and suggestion lists are left as they were.
        Log.w(editTellFragment.logTag, "loadPost:onCancelled", databaseError.toException());
    }


}
