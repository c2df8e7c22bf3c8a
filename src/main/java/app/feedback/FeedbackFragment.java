/*
 * Fragment whose view shows a feedback animation, and tapping the animation opens a rating dialog.
 * showRateDialog inflates the dialog, wires the close icon to RateDialogDismissListener and wires
 * the submit button to RatingSubmitListener. That listener reads this fragment's session and may
 * call openStoreListing, which opens the app's store page through the com.android.vending app when
 * one can handle it and otherwise through the web listing. The session is created in onCreateView,
 * so the submit path needs the view to have been created first.
 */
package app.feedback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.UserSession;

import com.airbnb.lottie.LottieAnimationView;
import com.norsarix.play_store_update_apps.R;

import java.util.List;

public class FeedbackFragment extends Fragment {

    public UserSession session;
    public LottieAnimationView giveFeedbackView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout params from the root of podcast_layout are not applied
        // against the container.
        View view = inflater.inflate(R.layout.podcast_layout, null);
        giveFeedbackView = view.findViewById(R.id.give_feedback);
        session = new UserSession(requireActivity());
        //setListener
        giveFeedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRateDialog(FeedbackFragment.this, getActivity());
            }
        });
        return view;
    }



    /**
     * A null activity, as when the fragment has detached before the tap, makes this method do
     * nothing.
     */
    public static void showRateDialog(FeedbackFragment feedbackFragment,Activity activity) {
        if (activity != null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.rate_dialog, null);
            ImageView closeBtn = view.findViewById(R.id.ivClose);
            RatingBar ratingBar = view.findViewById(R.id.app_rating);
            TextView ratingBtn = view.findViewById(R.id.submit_rating);
            EditText userFeedback = view.findViewById(R.id.user_feedback);
            builder.setView(view);
            // The dialog is created before the listeners are attached so that both listeners can
            // hold it and dismiss it.
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            closeBtn.setOnClickListener(new RateDialogDismissListener(feedbackFragment,dialog));

            ratingBtn.setOnClickListener(new RatingSubmitListener(feedbackFragment,ratingBar, userFeedback, dialog, activity));
            dialog.show();
        }
    }


    public static void openStoreListing(FeedbackFragment feedbackFragment,Context context) {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        // This lists every activity able to open the market link, and the loop looks for one owned
        // by com.android.vending.
        List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(intent, 0);
        int flag = 0;
        for (ResolveInfo info : pkgAppsList) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                flag = 1;
                ActivityInfo activity = info.activityInfo;
                // Setting the component makes the intent explicit, so that activity receives it
                // even when several apps handle market links.
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // NEW_TASK is needed because context may not be an Activity. The other two flags
                // bring the store activity forward in a reset task and clear anything above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                break;
            }
        }
        //fall back to the web listing when the Play Store app did not handle it
        if (flag == 0) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
