/*
 * Reward callback for the play screen's rewarded ad. When the user earns the reward it logs the
 * event and calls UTVidsPlayScreen.reloadRewardedAd with the activity. The RewardItem's type and
 * amount are not read.
 */
package app.listener;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final UTVidsPlayScreen activity;

    public RewardEarnedListener(UTVidsPlayScreen utVidsPlayScreen) {
        this.activity = utVidsPlayScreen;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("TAG", "The user earned the reward.");
        UTVidsPlayScreen.reloadRewardedAd(this.activity);
    }
}
