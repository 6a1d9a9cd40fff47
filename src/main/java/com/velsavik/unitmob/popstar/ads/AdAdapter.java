/*
 * Builds the ad presenter that matches an event's channel and type: AdMob or Facebook, crossed
 * with banner, interstitial or reward, six classes in all. AdManager calls it for the Facebook
 * interstitial. Any other channel or type value yields null, so callers must set both fields on
 * the event first.
 */
package com.velsavik.unitmob.popstar.ads;

import android.content.Context;

import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.presents.admob.BannerAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.admob.InterstitialAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.admob.RewardAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.fb.BannerFBAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.fb.InterstitialFBAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.fb.RewardFBAdPresenter;

public class AdAdapter implements IAdAdapter {

    @Override
    public AdPresenter getAdPresent(Context context, AdEvent event) {
        // Stays null when no branch below matches; no exception is thrown, so the null goes back
        // to the caller.
        AdPresenter adPresenter = null;
        // Channel is checked first, then type: for example channel 2 with type 2 picks
        // InterstitialFBAdPresenter, which AdManager.loadFBInterAd relies on when it casts the
        // result.
        if (event.adChannel == CHANNEL_ADMOB) {
            switch (event.adType) {
                case AD_TYPE_BANNER:
                    adPresenter = new BannerAdmobAdPresenter(context, event);
                    break;
                case AD_TYPE_INTER:
                    adPresenter = new InterstitialAdmobAdPresenter(context, event);
                    break;
                case AD_TYPE_REWARD:
                    adPresenter = new RewardAdmobAdPresenter(context, event);
                    break;
                default:
                    break;
            }
        } else if (event.adChannel == IAdAdapter.CHANNEL_FB) {
            switch (event.adType) {
                case AD_TYPE_BANNER:
                    adPresenter = new BannerFBAdPresenter(context, event);
                    break;
                case AD_TYPE_INTER:
                    adPresenter = new InterstitialFBAdPresenter(context, event);
                    break;
                case AD_TYPE_REWARD:
                    adPresenter = new RewardFBAdPresenter(context, event);
                    break;
                default:
                    break;
            }
        }
        return adPresenter;
    }

}
