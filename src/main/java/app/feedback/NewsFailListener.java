/*
 * Failure callback for a topic subscription. It passes the exception and a fixed message to
 * AppUtils.logError and ignores the fragment argument.
 */
package app.feedback;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.AppUtils;

public class NewsFailListener implements OnFailureListener {
    public NewsFailListener(VideosListFragment offerFragment) {
    }

    @Override
    public void onFailure(@androidx.annotation.NonNull Exception e) {
        AppUtils.logError(e, new StringBuilder(" topic is subscribe failed "), "kjdfsf");
    }
}
