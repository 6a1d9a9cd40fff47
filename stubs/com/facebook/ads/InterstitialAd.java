// Stand-in for the Facebook Audience Network SDK interstitial: a show plays the ad out
// (displayed, impression, dismissed).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {

    public InterstitialAd(Context context, String placementId) {
        super("interstitial", placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    void playOut() {
        InterstitialAdListener listener = (InterstitialAdListener) this.listener;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
