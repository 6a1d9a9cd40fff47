/*
 * Pause-menu interstitial event that loads from the same home position id and shows the
 * continue-game screen on close. Its impression callback only calls the empty base version.
 */
package com.velsavik.unitmob.popstar.ads.adevents;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.ads.AdConstant;
import com.velsavik.unitmob.popstar.game.PopStar;

public class InterPauseAdEvent extends AdEvent {

    public InterPauseAdEvent() {
        this(AdConstant.AdPositionId.AD_POSITION_ID_INTERSTITIAL_HOME);
    }

    public InterPauseAdEvent(String adPosition) {
        super(adPosition);
    }

    /**
     * getKey returns this, so in AdManager it keeps its own map entry, apart from
     * InterHomeAdEvent, even though both share the position id.
     */
    public static final String TAG = InterPauseAdEvent.class.getSimpleName();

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
    }
}
