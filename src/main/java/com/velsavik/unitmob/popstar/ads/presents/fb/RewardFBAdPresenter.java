/*
 * Facebook rewarded video, wired like the interstitial presenter but with no show-on-load option.
 * Finishing the video grants the reward through the event, and closing it tells the event that the
 * ad has closed.
 */
package com.velsavik.unitmob.popstar.ads.presents.fb;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.analytics.EventConst;

/**
 * Facebook rewarded video. Like the AdMob one, the event must be a RewardAdEvent: type 1 reports
 * as continue, any other type as diamond.
 */
public class RewardFBAdPresenter extends FBAdPresenter implements RewardedVideoAdListener {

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
    protected String adType() {
        // The cast requires adEvent to be a RewardAdEvent; otherwise a ClassCastException is
        // thrown at the first report, which loadAd makes. The type is read at each report, so
        // changing it between load and close changes what is reported.
        return ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE
                ? EventConst.VALUE_AD_TYPE_REWARD_CONTINUE : EventConst.VALUE_AD_TYPE_REWARD_DIAMOND;
    }

    @Override
    public void onRewardedVideoCompleted() {
        // onRewarded is called only from this completion callback; the close callback below only
        // signals the close.
        adEvent.onRewarded();
        report(EventConst.VALUE_AD_REWARD);
    }

    @Override
    public void onRewardedVideoClosed() {
        adEvent.onAdClosed();
        report(EventConst.VALUE_AD_LOAD_CLOSE);
    }
}
