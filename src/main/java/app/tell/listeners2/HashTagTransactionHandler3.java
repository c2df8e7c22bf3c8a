/*
 * Runs a Realtime Database transaction on one hashtag's trending record and, when it completes,
 * finishes the post flow if this hashtag is the last one in the fragment's list. A missing record
 * is created with a count of 1. An existing record has its count reset to 1 when the difference
 * since last use exceeds 24, or incremented otherwise, and its last-used time set to the server
 * timestamp. The fragment's hashTagsFound and presentDate are read inside the transaction, so both
 * must be filled before it runs.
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
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AnimUtils;

import java.util.HashMap;

public class HashTagTransactionHandler3 implements Transaction.Handler {
    public final AddNewTellFragment fragment;
    public final int hashIndex;
    /**
     * Compared with the last index of hashTagsFound in onComplete, while hashIndex selects the tag
     * written into the record.
     */
    public final int position;

    public HashTagTransactionHandler3(AddNewTellFragment fragment, int hashIndex, int position) {
        this.fragment = fragment;
        this.hashIndex = hashIndex;
        this.position = position;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Log.e("kdshfkds", "inside transaction 1375");
        HashTagsModel p = mutableData.getValue(HashTagsModel.class);
        // The transaction function may run more than once, including first with a null local
        // value, and each run rebuilds the whole record.
        if (p == null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("hashTag", fragment.hashTagsFound.get(hashIndex));
            hashMap.put("last_used_time", ServerValue.TIMESTAMP);
            hashMap.put("used_no_of_times", 1);
            mutableData.setValue(hashMap);
            Log.e("kdshfkds", "inside transaction 1384 success return");
            return Transaction.success(mutableData);
        }
        // it exists already, so update its usage count
        Log.e("kdshfkds", "success retrn inside transaction 1389");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("hashTag", fragment.hashTagsFound.get(hashIndex));

        // presentDate is parsed as a decimal long, so a non-numeric value throws
        // NumberFormatException here.
        long present_time = Long.parseLong(fragment.presentDate);
        // get difference in time
        long difference_hour = AnimUtils.hoursBetween(present_time, p.getLast_used_time());

        Log.e("kjdfhkffdsdf", "difference is " + difference_hour);
        // For example, a difference of 25 restarts the count at 1, while a difference of 5 turns a
        // stored count of 3 into 4.
        if (difference_hour > 24) {
            hashMap.put("used_no_of_times", 1);
        } else {
            hashMap.put("used_no_of_times", p.getUsed_no_of_times() + 1L);
        }
        hashMap.put("last_used_time", ServerValue.TIMESTAMP);

        mutableData.setValue(hashMap);

        Log.e("kdshfkds", "success retrn inside transaction 1402");
        return Transaction.success(mutableData);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        if (databaseError != null) {
            Log.e("sdfsdfskfdsfd", "postTransaction:onComplete:" + databaseError.getMessage());
        }

        Log.d("sdfsdfskfdsfd", " hash list size " + fragment.hashTagsFound.size() + " final " + position);
        // Only the handler for the last index finishes the flow, whatever order the transactions
        // complete in. This happens even when this transaction failed, since the error is only
        // logged.
        if (position == fragment.hashTagsFound.size() - 1) {
            if (fragment.alertDialog != null) {
                fragment.getActivity();
                fragment.alertDialog.dismiss();
            }
            AddNewTellFragment.tellSent = true;
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.YOUR_KAHOO_SEND), Toast.LENGTH_SHORT).show();

            fragment.navController.navigate(R.id.action_addnewtellfragment_to_mainFragment,null);

        }
    }

}
