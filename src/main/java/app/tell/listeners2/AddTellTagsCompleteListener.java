/*
 * Completion callback for a Firestore query that collects user_at_rate_unq_id values into the
 * fragment's atRateUniqueIds. It parses each returned document's unique_array_list field as a JSON
 * array string and adds each object's id only once. An unsuccessful task is ignored.
 */
package app.tell.listeners2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddTellTagsCompleteListener implements OnCompleteListener<QuerySnapshot> {
    public final AddNewTellFragment fragment;

    public AddTellTagsCompleteListener(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            try {

                // A parse error stops all remaining documents, not just the current one. Examples
                // are invalid JSON or an object without the id key. The error is logged, and ids
                // added before it stay in the list.
                for (DocumentSnapshot document : task.getResult()) {
                    JSONArray array = new JSONArray(document.getString("unique_array_list"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // The contains check keeps duplicates out. For example, ids a, b, a found
                        // across documents end up as a, b.
                        if (!fragment.atRateUniqueIds.contains(object.getString("user_at_rate_unq_id"))) {
                            fragment.atRateUniqueIds.add(object.getString("user_at_rate_unq_id"));
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("kjhfswegs", "this is error " + e.getMessage());
            }

        }
    }
}
