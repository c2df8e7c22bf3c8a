/*
 * Handles one page of comment query results for the comments screen. Each returned document is
 * converted to a CommentModel and appended to the activity's shared comments list. Then the
 * progress bar is hidden and the adapter refreshed. The last document seen becomes the cursor for
 * the next page, which is stored in lastQuery along with the hasMore flag.
 */
package app.listener;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.activities.CommentForVideos;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

import java.util.Iterator;

public class CommentPageLoader implements OnCompleteListener<QuerySnapshot> {
    public final CommentForVideos activity;
    /**
     * The query that produced this page; the next page query is derived from it.
     */
    public final Query query;

    public CommentPageLoader(CommentForVideos commentForVideos, Query query) {
        this.activity = commentForVideos;
        this.query = query;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<QuerySnapshot> task) {
        int i = 0;
        if (task.isSuccessful()) {
            // Stays null on an empty result; otherwise it ends as the last document in result
            // order and serves as the paging cursor.
            DocumentSnapshot documentSnapshot = null;
            Iterator<QueryDocumentSnapshot> it = task.getResult().iterator();
            while (it.hasNext()) {
                QueryDocumentSnapshot next = it.next();
                documentSnapshot = next;
                i++;
                CommentModel commentModel = next.toObject(CommentModel.class);
                this.activity.comments.add(commentModel);
            }
            // Runs after every successful query, even one that returned no documents.
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.commentAdapter.notifyDataSetChanged();
            // A further page is only queried when this one held between 11 and 30 comments
            if (documentSnapshot == null || i <= 10 || i > 30) {
                this.activity.hasMore = false;
            } else {
                CommentForVideos commentForVideos = this.activity;
                commentForVideos.hasMore = true;
                // Each next-page query is built from the stored query, with a fixed limit of 30.
                commentForVideos.lastQuery = this.query.startAfter(documentSnapshot).limit(30L);
            }
            // loading is reset once the task completes, whether it succeeds or fails.
            this.activity.loading = false;
        } else {
            // On failure nothing is added to the list, and hasMore and lastQuery keep their
            // values.
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.loading = false;
        }
    }
}
