/*
 * Called by the Mobile Ads SDK once the user earns the reward from an ad shown by
 * ShowAdClickListener; it logs the reward and hides the reward button in the fragment's layout.
 */
package app.feedback;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final FrontFragment fragment;

    public RewardEarnedListener(FrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Handle the reward.
        Log.d("TAG", "The user earned the reward.");
        fragment.binding.loadingAnimation.setVisibility(View.GONE);
    }
}
