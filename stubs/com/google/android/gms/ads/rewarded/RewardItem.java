// Stand-in for the ad SDK's RewardItem: the reward handed to onUserEarnedReward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
