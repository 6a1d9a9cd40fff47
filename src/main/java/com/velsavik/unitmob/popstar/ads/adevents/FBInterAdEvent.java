/*
 * Facebook interstitial event that uses the Facebook app id constant as its position. When the ad
 * closes, it unpauses the screen and resumes the player on the game side.
 */
package com.velsavik.unitmob.popstar.ads.adevents;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.ads.AdConstant;

public class FBInterAdEvent extends AdEvent {

    public FBInterAdEvent() {
        this(AdConstant.APP_ID_FACEBOOK);
    }

    public FBInterAdEvent(String appId) {
        super(appId);
    }

    /**
     * Also serves as the key returned by getKey.
     */
    public static final String TAG = FBInterAdEvent.class.getSimpleName();

    @Override
    public String getKey() {
        return TAG;
    }

    @Override
    public void onAdClosed() {
        Game.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                Game.screen.setPause(false);
                Game.player.resume();
            }
        });
    }
}
