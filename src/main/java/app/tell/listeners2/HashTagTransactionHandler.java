/*
 * Realtime Database transaction handler that updates the usage record of one hashtag from
 * DobaraTellAurReplyFrag.hashTagList. doTransaction writes the tag, a server timestamp and a usage
 * count. The count is 1 for a new record or when more than 24 hours have passed, and otherwise
 * goes up by one. onComplete logs any error. Only the handler whose position is the last index of
 * the list dismisses the dialog, sets the static isSendComplete flag, shows a toast and navigates
 * to the main fragment.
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
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import java.util.HashMap;
import java.util.Map;

public class HashTagTransactionHandler implements Transaction.Handler {
    public final DobaraTellAurReplyFrag fragment;
    /**
     * Index into hashTagList of the tag this transaction writes.
     */
    public final int index;
    /**
     * Compared with the last index of hashTagList in onComplete to decide which handler finishes
     * the send.
     */
    public final int position;

    public HashTagTransactionHandler(DobaraTellAurReplyFrag fragment, int index, int position) {
        this.fragment = fragment;
        this.index = index;
        this.position = position;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Log.e("kdshfkds", "inside transaction 1375");
        // A null model means no record exists at this location yet, or the local value is empty.
        // The database may call doTransaction again with fresh data, so this body must depend only
        // on mutableData and fragment state.
        HashTagsModel model = mutableData.getValue(HashTagsModel.class);
        if (model == null) {
            Map<String, Object> hasMap = new HashMap<>();
            hasMap.put("hashTag", fragment.hashTagList.get(index));
            hasMap.put("last_used_time", ServerValue.TIMESTAMP);
            hasMap.put("used_no_of_times", 1);
            mutableData.setValue(hasMap);
            Log.e("kdshfkds", "inside transaction 1384 success return");
            return Transaction.success(mutableData);

        } else {

            Log.e("kdshfkds", "success retrn inside transaction 1389");

            Map<String, Object> hasMap = new HashMap<>();
            hasMap.put("hashTag", fragment.hashTagList.get(index));

            // currentDateTag must hold a decimal long, or parseLong throws NumberFormatException
            // here.
            long difference = app.util.AnimUtils.hoursBetween(Long.parseLong(fragment.currentDateTag), model.getLast_used_time());
            Log.e("kjdfhkffdsdf", "difference is " + difference);
            // The usage count starts over once the difference exceeds 24
            if (difference > 24) {
                hasMap.put("used_no_of_times", 1);
            } else {
                // For example, a stored count of 4 with a difference of 3 writes 5, while a
                // difference of 25 writes 1.
                hasMap.put("used_no_of_times", model.getUsed_no_of_times() + 1L);
            }
            // ServerValue.TIMESTAMP is replaced by the server's clock when the write happens, not
            // the device's.
            hasMap.put("last_used_time", ServerValue.TIMESTAMP);
            mutableData.setValue(hasMap);
            Log.e("kdshfkds", "success retrn inside transaction 1402");
            return Transaction.success(mutableData);

        }
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        // Transaction completed
        if (databaseError != null) {
            Log.e("sdfsdfskfdsfd", "postTransaction:onComplete:" + databaseError.getMessage());
        }
        Log.d("sdfsdfskfdsfd", " hash list size " + fragment.hashTagList.size() + " final " + position);

        // Only the handler at the last index finishes the send, whether or not the others have
        // completed. For example, with 3 tags the handler at position 2 does it.
        if (position == (fragment.hashTagList.size() - 1)) {
            if (fragment.alertDialog != null) {
                fragment.getActivity();
                fragment.alertDialog.dismiss();
            }
            DobaraTellAurReplyFrag.isSendComplete = true;
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.YOUR_KAHOO_SEND), Toast.LENGTH_SHORT).show();
            fragment.navController.navigate(R.id.action_dobaraTellAurReplyFrag_to_mainFragment, null);

        }
    }

}
