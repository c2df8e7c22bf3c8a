/*
 * Shows the loaded rewarded ad if there is one, with RewardEarnedListener handling the reward;
 * otherwise it shows a short toast and starts a new load, so a later tap can find an ad.
 */
package app.feedback;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsarix.play_store_update_apps.R;

public class ShowAdClickListener implements View.OnClickListener {
    public final FrontFragment fragment;

    public ShowAdClickListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.rewardedAd != null) {
            FragmentActivity activityContext = fragment.getActivity();
            fragment.rewardedAd.show(activityContext, new RewardEarnedListener(fragment));
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getResources().
                        getString(R.string.TOKEN_IS_EMPTY_OPEN_NET),
                        Toast.LENGTH_SHORT
                    )
                    .show();
            // The reload is asynchronous, and rewardedAd is set only when its callback runs, so a
            // tap right after this one still sees null.
            fragment.loadRewardedAd();
        }
    }
}
