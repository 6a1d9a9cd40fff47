// Stand-in for the Google Mobile Ads SDK (AdMob): the reward a finished video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
