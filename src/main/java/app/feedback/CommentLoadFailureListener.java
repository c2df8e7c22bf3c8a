package app.feedback;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.AppUtils;

/**
 * On a failed page load, hides the spinner, tells the user, and passes the exception to
 * AppUtils.logError.
 */
public class CommentLoadFailureListener implements OnFailureListener {

    public final VideoCommentFragment fragment;

    public CommentLoadFailureListener(VideoCommentFragment videoCommentFragment) {
        this.fragment = videoCommentFragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
        AppUtils.logError(e, new StringBuilder().append("this is exeption "), "kjdhsffsd");
    }
}
