/*
 * Event for the home interstitial: after it closes, the continue-game screen is shown on the game
 * side, and each impression sends an analytics event. AdHandler also shows it under this class's
 * TAG in the pause case.
 */
package com.velsavik.unitmob.popstar.ads.adevents;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.ads.AdConstant;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.game.PopStar;

public class InterHomeAdEvent extends AdEvent {

    public InterHomeAdEvent() {
        this(AdConstant.AdPositionId.AD_POSITION_ID_INTERSTITIAL_HOME);
    }

    public InterHomeAdEvent(String adPosition) {
        super(adPosition);
    }

    public static final String TAG = InterHomeAdEvent.class.getSimpleName();

    @Override
    public String getKey() {
        return TAG;
    }

    @Override
    public void onAdClosed() {
        Game.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                PopStar.showScreen(PopStar.Mode_CtnuGame);
            }
        });
    }


    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdEventSender.postAdEvent("home_continue_ad");
    }
}
