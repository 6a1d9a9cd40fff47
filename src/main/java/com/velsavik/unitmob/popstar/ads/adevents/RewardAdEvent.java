/*
 * Reward video event whose type, set through AdManager when the ad is shown, decides what a reward
 * grants and what a close does. A continue reward forces a level pass, and a diamond reward grants
 * the video diamond amount. On close, both types log an analytics event; diamond then resumes
 * play, and continue quits the game only if no reward arrived.
 */
package com.velsavik.unitmob.popstar.ads.adevents;

import android.support.annotation.IntDef;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.GameReward;
import com.velsavik.unitmob.popstar.ads.AdConstant;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.game.PopStar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RewardAdEvent extends AdEvent {

    public RewardAdEvent(String appId) {
        super(appId);
    }

    public RewardAdEvent() {
        this(AdConstant.AdPositionId.AD_POSITION_ID_REWARD);
    }

    public static final String TAG = RewardAdEvent.class.getSimpleName();
    /**
     * Set when the reward fires. onAdClosed reads it to tell a finished continue ad from one
     * closed early, then clears it for the next video.
     */
    private boolean isReward = false;
    public static final int TYPE_CONTINUE = 1;
    public static final int TYPE_DIAMOND = 2;

    /**
     * The default of 0 matches neither case, so onRewarded only sets the flag and onAdClosed only
     * clears it.
     */
    public
    @RewardType
    int type;

    public void setType(@RewardType int type) {
        this.type = type;
    }

    @Override
    public String getKey() {
        return TAG;
    }

    @Override
    public void onRewarded() {
        isReward = true;
        switch (type) {
            case TYPE_CONTINUE:
                Game.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        PopStar.score.forcedPass();
                    }
                });
                break;
            case TYPE_DIAMOND:
                Game.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        PopStar.prop.obtainDiamond(GameReward.VIDEO_REWARD);
                    }
                });
                break;
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (type == TYPE_DIAMOND) {
            AdEventSender.postAdEvent("getdiamond_ad_show");
            Game.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    Game.player.resume();
                    Game.screen.setPause(false);
                }
            });
        } else if (type == TYPE_CONTINUE) {
            AdEventSender.postAdEvent("gameover_ad_show");
            // Example: a continue video watched to the end calls onRewarded first, so isReward is
            // true and the game goes on. Closing it early leaves isReward false and quits the
            // current game.
            if (!isReward) {
                Game.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        PopStar.over.quitCurrentGame();
                    }
                });
            }
        }
        // Cleared on every close, because the single reward presenter reuses this one event
        // instance for later videos.
        isReward = false;
    }

    @IntDef({TYPE_CONTINUE, TYPE_DIAMOND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RewardType {

    }
}
