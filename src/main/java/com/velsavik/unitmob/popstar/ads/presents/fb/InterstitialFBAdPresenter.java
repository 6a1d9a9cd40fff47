/*
 * Facebook full-screen ad. loadAd requests it, showAd displays it only once it has loaded, and
 * with isLoadShow set the load callback shows it at once. Display and dismissal are both reported,
 * and dismissal also tells the event that the ad has closed.
 */
package com.velsavik.unitmob.popstar.ads.presents.fb;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.analytics.EventConst;

/**
 * Facebook interstitial.
 */
public class InterstitialFBAdPresenter extends FBAdPresenter implements InterstitialAdListener {

    /**
     * When true, the ad shows as soon as it has loaded.
     */
    public boolean isLoadShow;

    private InterstitialAd ad;

    public InterstitialFBAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    @Override
    public void initAd(Context context) {
        ad = new InterstitialAd(context, adEvent.adPosition);
        ad.setAdListener(this);
    }

    @Override
    public void loadAd() {
        ad.loadAd();
        report(EventConst.VALUE_AD_LOAD);
    }

    @Override
    public void showAd() {
        // If the ad has not loaded yet, showAd does nothing, so an early call is not passed to the
        // SDK.
        if (ad.isAdLoaded()) {
            ad.show();
        }
    }

    @Override
    public void destoryAd() {
        ad.destroy();
    }

    @Override
    public boolean isAdLoaded() {
        return ad.isAdLoaded();
    }

    @Override
    protected String adType() {
        return EventConst.VALUE_AD_TYPE_INTER;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The base callback runs first, so the event and the load-success report come before the
        // automatic show.
        super.onAdLoaded(ad);
        // The flag is read when loading finishes, not when loadAd was called, so setting it after
        // loadAd still takes effect.
        if (isLoadShow) {
            showAd();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        report(EventConst.VALUE_AD_LOAD_OPEN);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        adEvent.onAdClosed();
        report(EventConst.VALUE_AD_LOAD_CLOSE);
    }
}
