/*
 * Event for the randomly placed in-game interstitial. Each close reloads a new one through
 * AdManager before unpausing the game, and each impression is reported for analytics.
 */
package com.velsavik.unitmob.popstar.ads.adevents;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.ads.AdConstant;
import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;

public class InterGameAdEvent extends AdEvent {

    public InterGameAdEvent() {
        this(AdConstant.AdPositionId.AD_POSITION_ID_INTERSTITIAL_RANDOM);
    }

    public InterGameAdEvent(String appId) {
        super(appId);
    }

    public static final String TAG = InterGameAdEvent.class.getSimpleName();

    @Override
    public String getKey() {
        return TAG;
    }

    @Override
    public void onAdClosed() {
        // Reloading comes before the resume so the next interstitial starts loading as soon as
        // this one is dismissed.
        AdManager.getIntance().loadGameInterAd();
        Game.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Game.screen.setPause(false);
                Game.player.resume();
            }
        });
    }


    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdEventSender.postAdEvent("pass_inter_ad_show");
    }
}
