// Stand-in for the Facebook Audience Network SDK rewarded video: a show plays the video out
// (impression, completed, closed).
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {

    public RewardedVideoAd(Context context, String placementId) {
        super("rewarded video", placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    void playOut() {
        RewardedVideoAdListener listener = (RewardedVideoAdListener) this.listener;
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
