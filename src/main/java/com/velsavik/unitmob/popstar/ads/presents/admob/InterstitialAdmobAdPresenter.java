/*
 * Wraps an AdMob interstitial whose ad unit id comes from the AdEvent's adPosition. initAd creates
 * the ad, loadAd requests it and attaches the listener, and showAd displays it only once it has
 * loaded. The listener forwards impression, load, close and open callbacks to the AdEvent and
 * reports each outcome to analytics under the adtype_inter type. After closing, one specific ad
 * unit requests its next ad at once.
 */
package com.velsavik.unitmob.popstar.ads.presents.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;

public class InterstitialAdmobAdPresenter extends AdmobAdPresenter {


    public InterstitialAdmobAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    /**
     * Null until initAd runs; loadAd, showAd and isAdLoaded check for this and do nothing or
     * return false.
     */
    private InterstitialAd ad;

    @Override
    public void initAd(Context context) {
        ad = new InterstitialAd(context);
        // The unit id is read from adEvent, so this presenter needs a non-null AdEvent.
        ad.setAdUnitId(adEvent.adPosition);
    }

    @Override
    public void loadAd() {
        if (ad == null) return;
        ad.loadAd(getAdRequest());
        // The listener is attached here rather than in initAd, so callbacks are wired only once a
        // load has been requested.
        ad.setAdListener(adListener);
        CommonLog.d("InterstitialAd_loadAd:" + adEvent.getClass());
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "adtype_inter", "ad_load");
    }

    @Override
    public void showAd() {
        CommonLog.d("showAd");
        if (ad != null) {
            // If the ad has not loaded yet, the call does nothing and starts no new load.
            if (ad.isLoaded()) {
                ad.show();
            }
        }
    }

    @Override
    public boolean isAdLoaded() {
        if (ad == null) return false;
        return ad.isLoaded();
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (adEvent != null) {
                adEvent.onAdImpression();
            }
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "adtype_inter", "ad_show");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (adEvent != null) {
                adEvent.onAdLoaded();
            }
            CommonLog.d("onAdLoaded");
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "adtype_inter", "ad_success");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            CommonLog.d("onAdFailedToLoad:" + errorCode + "=====" + adEvent.adPosition);
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "adtype_inter", "ad_failed");
        }

        @Override
        public void onAdClosed() {
            CommonLog.d("onAdClosed");
            if (adEvent != null) {
                adEvent.onAdClosed();
            }
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "adtype_inter", "ad_close");
            // Only this one ad unit id is reloaded after closing; an interstitial on any other
            // unit stays empty until loadAd is called again.
            if ("ca-app-pub-0000000000000000/1111111111".equals(adEvent.adPosition)) {
                loadAd();
            }
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            super.onAdOpened();
            if (adEvent != null) {
                adEvent.onAdOpened();
            }
            CommonLog.d("onAdOpened");
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "adtype_inter", "ad_open");
        }


    };
}
