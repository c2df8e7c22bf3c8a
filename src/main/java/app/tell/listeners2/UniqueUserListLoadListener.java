/*
 * Fills the edit fragment's atRateSuggestions from a query result. Each document's
 * unique_array_list field is parsed as a JSON array of objects, and each object's
 * user_at_rate_unq_id is added once, skipping values already in the list.
 */
package app.tell.listeners2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class UniqueUserListLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final EditTellFragment fragment;

    public UniqueUserListLoadListener(EditTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            // One try covers all documents, so a bad value stops processing of the rest while
            // keeping the IDs added so far.
            try {

                for (DocumentSnapshot document : task.getResult()) {
                    JSONArray array = new JSONArray(document.getString("unique_array_list"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        // The contains check spans the whole list, so duplicates are skipped
                        // across documents too; for example, the same ID in two documents is added
                        // only once.
                        if (!fragment.atRateSuggestions.contains(object.getString("user_at_rate_unq_id"))) {
                            fragment.atRateSuggestions.add(object.getString("user_at_rate_unq_id"));
                            Log.e("kjhfswegs","this adding to list "+object.getString("user_at_rate_unq_id"));
                        }
                    }
                }

                Log.e("kjhfswegs","916 list size is  "+fragment.atRateSuggestions.size());
            } catch (Exception e) {
                Log.e("kjhfswegs", "this is error " + e);

            }
        }
    }
}
