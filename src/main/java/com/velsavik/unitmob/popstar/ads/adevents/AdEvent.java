/*
 * Base for every ad event: it carries the channel, type and position a presenter is built from. It
 * gives empty callbacks so subclasses override only the ones they react to.
 */
package com.velsavik.unitmob.popstar.ads.adevents;

import com.velsavik.unitmob.popstar.ads.AdEventListener;
import com.velsavik.unitmob.popstar.ads.IAdAdapter;

public abstract class AdEvent implements AdEventListener {

    /**
     * The int default of 0 matches no channel in AdAdapter, so it must be set before the event is
     * passed there, as loadFBInterAd does.
     */
    public
    @IAdAdapter.ADChannel
    int adChannel;
    public
    @IAdAdapter.ADType
    int adType;
    public String adPosition;
    public boolean isLoaded = false;

    public AdEventListener adEventListener;

    public AdEvent(String adPosition) {
        this.adPosition = adPosition;
    }

    public AdEvent(String adPosition, AdEventListener listener) {
        this.adPosition = adPosition;
        this.adEventListener = listener;
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /**
     * AdManager uses this value as the interstitial map key.
     */
    public abstract String getKey();

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdFinished() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onRewarded() {

    }
}
