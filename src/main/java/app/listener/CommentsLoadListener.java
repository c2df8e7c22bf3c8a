/*
 * Fills CommentForPostNews' comment list from a Firestore query result by mapping each document to
 * a CommentModel. It then hides the progress bar and refreshes the whole adapter.
 */
package app.listener;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

public class CommentsLoadListener implements OnCompleteListener<QuerySnapshot> {
  public final CommentForPostNews activity;

    public CommentsLoadListener(CommentForPostNews activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            // Documents are appended in query order after whatever comments already holds. An
            // empty result still hides the spinner, but a failed task leaves it visible.
            for (DocumentSnapshot doc : task.getResult()) {
                CommentModel model = doc.toObject(CommentModel.class);
                activity.comments.add(model);
            }

            activity.progressBar.setVisibility(View.GONE);
            activity.commentAdapter.notifyDataSetChanged();
        }
    }
}
