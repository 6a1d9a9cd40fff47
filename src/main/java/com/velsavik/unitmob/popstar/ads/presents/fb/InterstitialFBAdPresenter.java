package com.velsavik.unitmob.popstar.ads.presents.fb;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.analytics.EventConst;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;

/**
 * Facebook interstitial for adEvent.adPosition. Its callbacks go to adEvent and are reported
 * under the "facebook" channel.
 */
public class InterstitialFBAdPresenter extends AdPresenter implements InterstitialAdListener {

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
    public void onAdLoaded(Ad ad) {
        adEvent.onAdLoaded();
        report(EventConst.VALUE_AD_LOAD_SUCCESS);
        if (isLoadShow) {
            showAd();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        CommonLog.d("FB_INTER:onError====" + adError.getErrorMessage());
        adEvent.onAdFailedToLoad(adError.getErrorCode());
        report(EventConst.VALUE_AD_LOAD_FAILED);
    }

    @Override
    public void onAdClicked(Ad ad) {
        adEvent.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        report(EventConst.VALUE_AD_SHOW);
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

    private void report(String event) {
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "facebook", EventConst.VALUE_AD_TYPE_INTER, event);
    }
}
