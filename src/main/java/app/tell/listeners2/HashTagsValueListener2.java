/*
 * Reads hashtag records from a Firebase Realtime Database snapshot into the fragment's model list,
 * rebuilds the string list behind the tag suggestion adapter and tells the adapter to redraw. A
 * model is added only when the list does not already contain an equal one, and each new one goes
 * to the front.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import app.util.AppUtils;

public class HashTagsValueListener2 implements ValueEventListener{
	
	public final DobaraTellAurReplyFrag fragment;
	
	public HashTagsValueListener2(DobaraTellAurReplyFrag fragment){
		this.fragment = fragment;
	}
	@Override
	public void onDataChange(DataSnapshot dataSnapshot){
		for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
			HashTagsModel hashTagsModel = postSnapshot.getValue(HashTagsModel.class);
			// Inserting at index 0 reverses snapshot order; for example, children A then B on an
			// empty list give [B, A].
			if (!fragment.hashTagModels.contains(hashTagsModel)) {
				fragment.hashTagModels.add(0, hashTagsModel);
			}
		}
		// hashTagSuggestions is cleared first, so each data change rebuilds it from the full model
		// list.
		fragment.hashTagSuggestions.clear();
		for (int i = 0; i < fragment.hashTagModels.size(); i++) {
			fragment.hashTagSuggestions.add(AppUtils.newBuilder("").append(fragment.hashTagModels.get(i).getHashTag()).toString());
			Log.e("dsffferwg", "current tag " + fragment.hashTagModels.get(i).getHashTag());
		}

		Log.e("kjdfhjskdff", AppUtils.newBuilder("tag list size ").append(fragment.hashTagSuggestions.size()).toString());

		fragment.tagSuggestionAdapter.notifyDataSetChanged();
		Log.e("kjdfhjskdff", "on data change is called list size " + fragment.hashTagModels.size());
	}
	
	@Override
	public void onCancelled(DatabaseError databaseError){
		// A cancelled read only logs a warning; both lists keep their previous contents.
		Log.w(fragment.logTag, "loadPost:onCancelled", databaseError.toException());
	}
}
