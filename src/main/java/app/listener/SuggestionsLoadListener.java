/*
 * Fills the full-post screen's suggestion list from a query result and refreshes its adapter. Each
 * returned post except the one being viewed is marked as a suggestion and appended. A failed query
 * leaves the list, layout and adapter untouched.
 */
package app.listener;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.activities.ViewFullPostActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

public class SuggestionsLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final ViewFullPostActivity activity;

    public SuggestionsLoadListener(ViewFullPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {

        if (task.isSuccessful()) {
            for (DocumentSnapshot doc : task.getResult()) {
                PostNewsBlogModel suggestion = doc.toObject(PostNewsBlogModel.class);
                // Ids are compared without regard to case, so the open post is left out even if
                // its id differs only in letter case.
                if (!suggestion.getPostId().equalsIgnoreCase(activity.post.getPostId())) {
                    suggestion.setSuggestion(true);
                    activity.suggestions.add(suggestion);
                }
            }
            // The list is appended to, not cleared, so the "more suggestions" section hides only
            // when no suggestion exists at all after this load.
            if (activity.suggestions.size() == 0) {
                activity.moreSuggestionLayout.setVisibility(View.GONE);
            }
            activity.suggestionAdapter.notifyDataSetChanged();
        }
    }
}
