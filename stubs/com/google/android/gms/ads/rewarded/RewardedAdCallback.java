// Stand-in for the ad SDK's RewardedAdCallback.
package com.google.android.gms.ads.rewarded;

/**
 * All four callbacks are abstract here; the SDK's own class has empty defaults for all except
 * onUserEarnedReward.
 */
public abstract class RewardedAdCallback {
    public abstract void onRewardedAdOpened();

    public abstract void onRewardedAdClosed();

    public abstract void onUserEarnedReward(RewardItem reward);

    public abstract void onRewardedAdFailedToShow(int errorCode);
}
