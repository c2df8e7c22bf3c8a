/*
 * Shows a thank-you toast when a feedback write completes successfully and shows nothing on
 * failure; requireActivity throws if the fragment is no longer attached when this runs.
 */
package app.feedback;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FeedbackSentListener implements OnCompleteListener<Void> {
    public final FeedbackFragment fragment;
    public FeedbackSentListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(fragment.requireActivity(), "Thank you for your value able feedback", Toast.LENGTH_SHORT).show();
        }
    }
}
