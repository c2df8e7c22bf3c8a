/*
 * Takes one page of comments returned by query and appends each document, converted to
 * CommentModel, to the fragment's commentList. It then hides the progress bar, refreshes the
 * adapter and decides whether another page exists. isLoading is cleared on both success and
 * failure, so scrolling can request again.
 */
package app.feedback;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;

public class CommentsLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final Query query;
    public final VideoCommentFragment commentsFragment;

    public CommentsLoadListener(VideoCommentFragment eventsFragment, Query query) {
        this.commentsFragment = eventsFragment;
        this.query = query;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            int count = 0;
            QueryDocumentSnapshot lastResult = null;
            for (QueryDocumentSnapshot snapshot : task.getResult()) {
                count++;
                lastResult = snapshot;
                CommentModel model = snapshot.toObject(CommentModel.class);
                commentsFragment.commentList.add(model);
            }

            commentsFragment.progressBar.setVisibility(View.GONE);
            commentsFragment.adapter.notifyDataSetChanged();
            // A page of 11 to 30 documents allows another fetch. For example, 25 results set
            // nextQuery to start after the 25th document, limited to 30. A page of 10 or fewer, or
            // none with lastResult null, ends paging.
            if (lastResult != null && count > 10 && count <= 30) {
                commentsFragment.moreDataAvailable = true;
                commentsFragment.nextQuery = query.startAfter(lastResult).limit(30);
            } else {
                commentsFragment.moreDataAvailable = false;
            }
            commentsFragment.isLoading = false;
        } else {
            commentsFragment.progressBar.setVisibility(View.GONE);
            commentsFragment.isLoading = false;
        }
    }
}
