/*
 * Wraps the AdMob rewarded video for a RewardAdEvent and acts as its own callback listener. initAd
 * fetches the rewarded instance for a context, loadAd and reloadAd request a video for the event's
 * adPosition, and showAd plays the video if it is ready or else starts a load. Callbacks are
 * forwarded to the AdEvent and logged to analytics, with the type chosen from the event's type
 * field. The isLoading flag is shared by the load calls, showAd and the callbacks, and keeps
 * showAd from issuing a second request while one is pending.
 */
package com.velsavik.unitmob.popstar.ads.presents.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;

public class RewardAdmobAdPresenter extends AdmobAdPresenter implements RewardedVideoAdListener {

    public RewardAdmobAdPresenter(Context context, AdEvent adEvent) {
        super(context, adEvent);
    }

    private RewardedVideoAd ad;

    @Override
    public void initAd(Context context) {
        // MobileAds hands back its rewarded video instance for this context; registering this
        // object makes the callbacks below fire.
        ad = MobileAds.getRewardedVideoAdInstance(context);
        ad.setRewardedVideoAdListener(this);
    }

    /**
     * Same steps as initAd, so the presenter can be bound to a different context after setup.
     */
    public void updateAd(Context context) {
        ad = MobileAds.getRewardedVideoAdInstance(context);
        ad.setRewardedVideoAdListener(this);
    }

    @Override
    public void loadAd() {
        // Skips the request when a video is already loaded; a load still in progress is not
        // checked here.
        if (!ad.isLoaded()) {
            ad.loadAd(adEvent.adPosition,
                    getAdRequest());
            CommonLog.d("reward_loadAd:" + adEvent.getClass());
            // Type TYPE_CONTINUE reports as adtype_reward_continue and any other type as
            // adtype_reward_diamond; the cast needs adEvent to be a RewardAdEvent.
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_load");
            isLoading = true;
        }
    }

    /**
     * Set when a load is requested and cleared by the loaded or failed callback.
     */
    private boolean isLoading = false;

    /**
     * Requests without checking isLoaded, so it loads even when a video is already ready.
     */
    public void reloadAd() {
        ad.loadAd(adEvent.adPosition,
                getAdRequest());
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_load");
        isLoading = true;
    }

    @Override
    public void showAd() {
        if (ad.isLoaded()) {
            ad.show();
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_show");
        } else {
            // With no video ready, starts a load unless one is pending; the video is not shown
            // when it arrives, so the caller must call showAd again.
            if (!isLoading) {
                loadAd();
            }
        }
    }

    @Override
    public void destoryAd() {
        ad.destroy(mContext);
    }

    @Override
    public boolean isAdLoaded() {
        return ad.isLoaded();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        CommonLog.d("onRewardedVideoAdLoaded:" + adEvent.getClass());
        if (adEvent != null) {
            adEvent.onAdLoaded();
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_success");
        }
        isLoading = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        CommonLog.d("onRewardedVideoAdOpened:" + adEvent.getClass());
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_open");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        CommonLog.d("onRewardedVideoAdClosed:" + adEvent.getClass());
        if (adEvent != null) {
            adEvent.onAdClosed();
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_close");
        }
        // A played video is used up, so a new one is requested right away for the next show.
        reloadAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        CommonLog.d("onRewarded:" + adEvent.getClass());
        if (adEvent != null) {
            adEvent.onRewarded();
            AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_reward");
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        CommonLog.d("onRewardedVideoAdFailedToLoad:" + errorCode + "=====" + adEvent.adPosition);
        AnaltyticsImpl.reportAdEvent(adEvent.adPosition, ((RewardAdEvent) adEvent).type == RewardAdEvent.TYPE_CONTINUE ? "adtype_reward_continue" : "adtype_reward_diamond", "ad_failed");
        // Clearing the flag lets the next showAd retry the load.
        isLoading = false;
    }


    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

}
