/*
 * Central registry that the handler and event callbacks use to create, load, show and check ads.
 * AdMob interstitial presenters live in a map keyed by each event's getKey. One reward presenter
 * is kept together with its event, and one Facebook interstitial presenter is kept separately.
 * Presenters must be added before isAdLoaded or showAd can find them; showing a missing
 * interstitial key or an absent reward presenter does nothing.
 */
package com.velsavik.unitmob.popstar.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.FBInterAdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.InterGameAdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.ads.presents.admob.AdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.admob.InterstitialAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.admob.RewardAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.fb.InterstitialFBAdPresenter;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

import java.util.HashMap;

public class AdManager {

    /**
     * The holder class defers building the single instance until getIntance first touches it, and
     * JVM class initialization builds it exactly once.
     */
    private static final class Holder {
        public static AdManager mIntance = new AdManager();
    }

    public static AdManager getIntance() {
        return Holder.mIntance;
    }

    public static void initAds(Context context) {
        MobileAds.initialize(context, AdConstant.APP_ID_ADMOB);
    }


    public static final int TYPE_AD_INTERSTITIAL = 1;
    public static final int TYPE_AD_REWARD = 2;

    /**
     * Every shown event returns its class TAG as key, so each event class holds at most one
     * presenter here, and a new add for the same class replaces the old one.
     */
    public HashMap<String, InterstitialAdmobAdPresenter> interstitialMap = new HashMap<>(2);
    public RewardAdmobAdPresenter rewardAdPresenter;

    public RewardAdEvent rewardAdEvent;

    public AdAdapter adAdapter = new AdAdapter();
    private AdPresenter fbInterAdPresenter;

    private AdManager() {
    }


    /**
     * Returns null for an unknown type. For the reward type the presenter is created only once,
     * with its event, and later calls keep both.
     */
    public AdmobAdPresenter addAd(Context context, int type, AdEvent event) {
        switch (type) {
            case TYPE_AD_INTERSTITIAL:
                return addInterstitialAd(context, event);
            case TYPE_AD_REWARD:
                initRewardPresent(context, (RewardAdEvent) event);
                return rewardAdPresenter;
        }
        return null;
    }

    public void loadGameInterAd() {
        // Each call builds a fresh game interstitial, replaces the previous one under its key, and
        // starts loading it. InterGameAdEvent calls this on close so a new ad is ready next time.
        addAd(AndroidLauncher.getInstance(), AdManager.TYPE_AD_INTERSTITIAL, new InterGameAdEvent()).loadAd();
    }


    /**
     * The presenter is built once, with the event from the first call. This field holds that
     * event, the one the presenter reports to, and updateRewardEventType writes to it.
     */
    public void initRewardPresent(Context context, RewardAdEvent rewardAdEvent) {
        if (rewardAdPresenter == null) {
            this.rewardAdEvent = rewardAdEvent;
            rewardAdPresenter = new RewardAdmobAdPresenter(context, this.rewardAdEvent);
        }
    }

    public void updateRewardEventType(@RewardAdEvent.RewardType int type) {
        // Writes to the event the reward presenter was built with, so the next onRewarded and
        // onAdClosed branch on this type.
        rewardAdEvent.setType(type);
    }

    public void clearAd() {
        // The reward presenter and its event are kept across this call.
        interstitialMap.clear();
        destoryFBAd();
    }

    public AdmobAdPresenter addInterstitialAd(Context context, AdEvent event) {
        InterstitialAdmobAdPresenter interstitialAdmobAdPresent = new InterstitialAdmobAdPresenter(context, event);
        interstitialMap.put(event.getKey(), interstitialAdmobAdPresent);
        return interstitialAdmobAdPresent;
    }

    public void showAd(int type, String key) {
        switch (type) {
            case TYPE_AD_INTERSTITIAL:
                // An unknown key is ignored rather than raising an error.
                if (interstitialMap != null && interstitialMap.get(key) != null) {
                    interstitialMap.get(key).showAd();
                }
                break;
            case TYPE_AD_REWARD:
                if (rewardAdPresenter == null) {
                    return;
                }
                rewardAdPresenter.showAd();
                break;
        }
    }

    /**
     * An unknown interstitial key, or a reward presenter that was never created, reports not
     * loaded.
     */
    public boolean isAdLoaded(int type, String key) {
        switch (type) {
            case TYPE_AD_INTERSTITIAL:
                if (interstitialMap.get(key) != null)
                    return interstitialMap.get(key).isAdLoaded();
                return false;
            case TYPE_AD_REWARD:
                return rewardAdPresenter != null && rewardAdPresenter.isAdLoaded();
            default:
                return false;
        }
    }

    public boolean isFBInterAdLoaded() {
        return fbInterAdPresenter.isAdLoaded();
    }

    public void loadFBInterAd(Context context, boolean isAutoShow) {
        FBInterAdEvent fbInterAdEvent = new FBInterAdEvent();
        fbInterAdEvent.adChannel = IAdAdapter.CHANNEL_FB;
        fbInterAdEvent.adType = IAdAdapter.AD_TYPE_INTER;
        // For the Facebook channel with interstitial type, the adapter returns
        // InterstitialFBAdPresenter, which the cast below depends on. Each call replaces the
        // Facebook presenter held before it.
        fbInterAdPresenter = adAdapter.getAdPresent(context, fbInterAdEvent);
        ((InterstitialFBAdPresenter) fbInterAdPresenter).isLoadShow = isAutoShow;
        fbInterAdPresenter.loadAd();
    }

    public void showFBInterAd() {
        fbInterAdPresenter.showAd();
    }

    public void destoryFBAd() {
        if (fbInterAdPresenter != null)
            fbInterAdPresenter.destoryAd();
    }

}
