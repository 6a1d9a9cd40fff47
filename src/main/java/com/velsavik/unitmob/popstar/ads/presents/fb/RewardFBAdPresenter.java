package com.velsavik.unitmob.popstar.ads.presents.fb;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.analytics.EventConst;

/**
 * Facebook rewarded video for adEvent.adPosition. Like the AdMob one, the event must be a
 * RewardAdEvent: type 1 reports as continue, any other type as diamond.
 */
public class RewardFBAdPresenter extends AdPresenter implements RewardedVideoAdListener {

    private RewardedVideoAd ad;

    public RewardFBAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    @Override
    public void initAd(Context context) {
        ad = new RewardedVideoAd(context, adEvent.adPosition);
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
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        CommonLog.d("FB_REWARD:onError====" + adError.getErrorMessage());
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
    public void onRewardedVideoCompleted() {
        adEvent.onRewarded();
        report(EventConst.VALUE_AD_REWARD);
    }

    @Override
    public void onRewardedVideoClosed() {
        adEvent.onAdClosed();
        report(EventConst.VALUE_AD_LOAD_CLOSE);
    }

    private void report(String event) {
        String adType = ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE
                ? EventConst.VALUE_AD_TYPE_REWARD_CONTINUE : EventConst.VALUE_AD_TYPE_REWARD_DIAMOND;
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, "facebook", adType, event);
    }
}
