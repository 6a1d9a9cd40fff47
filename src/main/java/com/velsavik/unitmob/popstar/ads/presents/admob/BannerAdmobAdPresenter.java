/*
 * Drives an AdMob banner held in a layout AdView. The view is handed in through initAd(AdView),
 * which attaches the listener, and then loadAd requests an ad and reports the load to analytics.
 * The listener posts an app event on each impression, picking its name by the hosting screen, and
 * reports load, failure, show and open results. Opening the ad's overlay starts another load on
 * the same view.
 */
package com.velsavik.unitmob.popstar.ads.presents.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.HelpActivity;

public class BannerAdmobAdPresenter extends AdmobAdPresenter {

    public BannerAdmobAdPresenter(Context context) {
        super(context);
    }

    public BannerAdmobAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    /**
     * Left empty because the banner needs an existing view; setup goes through initAd(AdView)
     * instead.
     */
    @Override
    public void initAd(Context context) {

    }

    private AdView adView;

    /**
     * Must run before loadAd or destoryAd, which both call the stored view directly.
     */
    public void initAd(AdView adView) {
        this.adView = adView;
        this.adView.setAdListener(adListener);
    }

    @Override
    public void loadAd() {
        CommonLog.d("help==ad==loadAd+" + this);
        adView.loadAd(getAdRequest());
        AnaltyticsImpl.reportAdEvent("ca-app-pub-0000000000000000/0000000000", "adtype_help", "ad_load");
    }

    @Override
    public void showAd() {

    }

    @Override
    public void destoryAd() {
        adView.destroy();
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdImpression() {
            super.onAdImpression();
            CommonLog.d("help==ad==onAdImpression");
            // Impressions inside HelpActivity post help_ad_b_show, and any other context posts
            // home_ad_b_show.
            if (mContext instanceof HelpActivity) {
                AdEventSender.postAdEvent("help_ad_b_show");
            } else {
                AdEventSender.postAdEvent("home_ad_b_show");
            }
            AnaltyticsImpl.reportAdEvent("ca-app-pub-0000000000000000/0000000000", "adtype_help", "ad_show");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Schedules a redraw of the view, callable from any thread, once the ad content has
            // arrived.
            adView.postInvalidate();
            CommonLog.d("onAdLoaded");
            AnaltyticsImpl.reportAdEvent("ca-app-pub-0000000000000000/0000000000", "adtype_help", "ad_success");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            CommonLog.d("onAdFailedToLoad:" + errorCode);
            AnaltyticsImpl.reportAdEvent("ca-app-pub-0000000000000000/0000000000", "adtype_help", "ad_failed");
        }

        @Override
        public void onAdClicked() {
            CommonLog.d("onAdClicked");
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            super.onAdOpened();
            CommonLog.d("onAdOpened");
            // Requests a fresh banner into the same view whenever the ad opens its full-screen
            // overlay.
            loadAd();
            AnaltyticsImpl.reportAdEvent("ca-app-pub-0000000000000000/0000000000", "adtype_help", "ad_open");
        }
    };

}
