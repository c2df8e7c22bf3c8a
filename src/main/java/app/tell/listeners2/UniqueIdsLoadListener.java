/*
 * Collects user_at_rate_unq_id values from a Firestore query result into fragment.uniqueIdList
 * without duplicates. Each document's unique_array_list field holds a JSON array of objects as a
 * string, and each object's id is added if it is not already present. A parse error or missing key
 * stops the whole scan at that point and is only logged, so ids read before it stay. A failed
 * query leaves the list unchanged.
 */
package app.tell.listeners2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import org.json.JSONArray;
import org.json.JSONObject;

public class UniqueIdsLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final DobaraTellAurReplyFrag fragment;

    public UniqueIdsLoadListener(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            try {
                for (DocumentSnapshot document : task.getResult()) {

                    // The string [{"user_at_rate_unq_id":"u1"},{"user_at_rate_unq_id":"u1"}] adds
                    // u1 only once.
                    JSONArray jsonArray = new JSONArray(
                            document.getString("unique_array_list")
                    );
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // contains is a linear scan of the list, so the cost grows with list size
                        // times the number of ids read.
                        if (!fragment.
                                uniqueIdList
                                .contains(jsonObject.getString("user_at_rate_unq_id"))) {

                            fragment.
                                    uniqueIdList
                                    .add(jsonObject.getString("user_at_rate_unq_id"));
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("kjhfswegs", "this is error " + e.toString());
            }
        }
    }
}
