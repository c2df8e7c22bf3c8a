/*
 * Updates one trending-hashtag node in Firebase Realtime Database inside a transaction, and closes
 * the edit screen when the last tag completes. TellPostCompleteListener starts one handler per
 * entry of fragment.hashTagsFound and passes the loop index as both index and position.
 * doTransaction writes the tag, a server timestamp and a usage count. The count starts at 1,
 * resets to 1 after more than 24 hours, or else goes up by one. The current time is read from
 * fragment.selectedTagText, which TellPostCompleteListener sets before starting the transactions.
 */
package app.tell.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import java.util.HashMap;

import app.util.AnimUtils;

public class HashTagTransactionHandler2 implements Transaction.Handler {
    public final EditTellFragment fragment;
    public final int index;
    public final int position;

    public HashTagTransactionHandler2(EditTellFragment fragment, int index, int position) {
        this.fragment = fragment;
        this.index = index;
        this.position = position;
    }

    /**
     * Firebase may run this more than once when the node changes underneath, so each run rebuilds
     * the whole map from mutableData and keeps no state between runs.
     */
    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Log.e("kdshfkds", "inside transaction 1375");
        // Null when the node does not exist yet, and also on a first local run before the server
        // value is known.
        HashTagsModel firebaseModelClass = mutableData.getValue(HashTagsModel.class);

        if (firebaseModelClass == null) {
            // No existing entry for this tag
            HashMap<String, Object> map = new HashMap<>();
            map.put("hashTag", fragment.hashTagsFound.get(index));
            map.put("last_used_time", ServerValue.TIMESTAMP);
            map.put("used_no_of_times", 1); // Start count at 1
            // setValue replaces the node with exactly these three keys.
            mutableData.setValue(map);
            Log.e("kdshfkds", "inside transaction 1384 success return");
            return Transaction.success(mutableData);
        } else {
            Log.e("kdshfkds", "success retrn inside transaction 1389");
            HashMap<String, Object> map = new HashMap<>();
            map.put("hashTag", fragment.hashTagsFound.get(index));
            // selectedTagText holds System.currentTimeMillis() as text; a non-numeric value would
            // throw NumberFormatException here.
            long differenceTimeStamp = Long.parseLong(fragment.selectedTagText);
            long timeInHours = firebaseModelClass.getLast_used_time();
            // If hoursBetween reports 30 for the gap, the count resets to 1; if it reports 5, a
            // stored count of 7 becomes 8.
            long difference = AnimUtils.hoursBetween(
                    differenceTimeStamp,
                    timeInHours
            );
            Log.e("kjdfhkffdsdf", "difference is " + difference);
            if (difference > 24) {
                map.put("used_no_of_times", 1); // Reset count to 1 if more than 24 hours passed
            } else {
                map.put("used_no_of_times", firebaseModelClass.getUsed_no_of_times() + 1L); // Increment count by 1
            }
            // Every write stamps last_used_time with the server clock, while the gap above is
            // measured from the device time in selectedTagText.
            map.put("last_used_time", ServerValue.TIMESTAMP);
            mutableData.setValue(map);
            Log.e("kdshfkds", "success retrn inside transaction 1402");
            return Transaction.success(mutableData);
        }
    }

    /**
     * Runs once per tag. Errors are only logged, and the close-out below depends only on position,
     * not on whether this transaction committed.
     */
    @Override
    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        // Transaction completed
        if (databaseError != null) {
            Log.e("sdfsdfskfdsfd", "postTransaction:onComplete:" + databaseError.getMessage());
        }
        Log.d("sdfsdfskfdsfd", " hash list size " + fragment.hashTagsFound.size() + " final " + position);
        // With three tags, only the handler created with position 2 takes this branch.
        if (position == fragment.hashTagsFound.size() - 1) {
            // final index reached
            if (fragment.alertDialog != null) {
                fragment.getActivity();
                fragment.alertDialog.dismiss();
            }
            // Static flag on EditTellFragment, set before navigating so it outlives this fragment
            // instance.
            EditTellFragment.pendingProfileFlag = true;
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.YOUR_KAHOO_SEND), Toast.LENGTH_SHORT).show();
            fragment.navController.navigate(R.id.action_editTellFragment_to_mainFragment, null);
        }
    }
}
