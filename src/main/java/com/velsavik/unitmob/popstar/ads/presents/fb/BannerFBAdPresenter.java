package com.velsavik.unitmob.popstar.ads.presents.fb;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.analytics.EventConst;

/**
 * Facebook banner for adEvent.adPosition. A banner shows where its view is placed, so showAd does
 * nothing.
 */
public class BannerFBAdPresenter extends AdPresenter implements AdListener {

    private AdView adView;

    public BannerFBAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    @Override
    public void initAd(Context context) {
        adView = new AdView(context, adEvent.adPosition, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(this);
    }

    @Override
    public void loadAd() {
        adView.loadAd();
        report(EventConst.VALUE_AD_LOAD);
    }

    @Override
    public void showAd() {

    }

    @Override
    public void destoryAd() {
        adView.destroy();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adEvent.onAdLoaded();
        report(EventConst.VALUE_AD_LOAD_SUCCESS);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        CommonLog.d("FB_BANNER:onError====" + adError.getErrorMessage());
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

    private void report(String event) {
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "facebook", EventConst.VALUE_AD_TYPE_HELP, event);
    }
}
