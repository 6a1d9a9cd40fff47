/*
 * Shared base for the Facebook presenters. Each acts as its own SDK listener, passes load, error
 * and click callbacks on to the game's AdEvent, and reports every stage to analytics under the
 * channel "facebook" with the ad type its subclass supplies. A subclass creates its SDK ad in
 * initAd, which the base constructor calls, and registers this object as that ad's listener.
 */
package com.velsavik.unitmob.popstar.ads.presents.fb;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.analytics.EventConst;

/**
 * What the Facebook presenters share: an ad for adEvent.adPosition whose callbacks go to adEvent
 * and are reported under the "facebook" channel.
 */
abstract class FBAdPresenter extends AdPresenter implements AdListener {

    FBAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    /**
     * The ad type the reports carry.
     */
    protected abstract String adType();

    @Override
    public void onAdLoaded(Ad ad) {
        adEvent.onAdLoaded();
        report(EventConst.VALUE_AD_LOAD_SUCCESS);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        CommonLog.d("FB:onError====" + adError.getErrorMessage());
        // Only the numeric error code goes on to the event; the message is only logged.
        adEvent.onAdFailedToLoad(adError.getErrorCode());
        report(EventConst.VALUE_AD_LOAD_FAILED);
    }

    @Override
    public void onAdClicked(Ad ad) {
        adEvent.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The SDK's impression callback is what counts as the ad being shown.
        report(EventConst.VALUE_AD_SHOW);
    }

    protected void report(String event) {
        // adType() is called at each report, so a type that depends on the event's current state
        // is read at the moment of reporting.
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "facebook", adType(), event);
    }
}
