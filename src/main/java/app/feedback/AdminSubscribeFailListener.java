/*
 * Logs a failed topic subscription through AppUtils.logError with a fixed message and log tag. The
 * fragment passed to the constructor is not kept.
 */
package app.feedback;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.AppUtils;

public class AdminSubscribeFailListener implements OnFailureListener {
    public AdminSubscribeFailListener(VideoCommentFragment videoCommentsFragment) {

    }

    @Override
    public void onFailure(@androidx.annotation.NonNull Exception e) {
        AppUtils.logError(e, new StringBuilder(" topic is subscribe failed "), "fsdkfjsf");
    }
}
