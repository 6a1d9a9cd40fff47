/*
 * Runs ad requests on the main looper: a message's what picks the ad, and its obj, if set, names
 * the AdManager interstitial key. One instance is created on first use. Each case checks that an
 * ad is loaded before AdManager shows it. Game-state changes go through Game.app.postRunnable
 * instead of running on this thread.
 */
package com.velsavik.unitmob.popstar.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velsavik.unitmob.jlogic.backends.Utils;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.StarApplication;
import com.velsavik.unitmob.popstar.ads.adevents.InterHomeAdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.game.PopStar;

public class AdHandler extends Handler {

    /**
     * Message what codes: handleMessage matches values 1 to 5, and any other value falls to the
     * default case and is ignored.
     */
    public static final int WHAT_AD_SHOW_REWARD_CONTINUE = 1;
    public static final int WHAT_AD_SHOW_INTER_HOME = 2;
    public static final int WHAT_AD_SHOW_INTER_GAME = 3;
    public static final int WHAT_AD_SHOW_REWARD_DIAMOND = 4;
    public static final int WHAT_AD_SHOW_INTER_PAUSE = 5;

    private static AdHandler handler;

    /**
     * Creates the instance lazily through initAdHandler, whose synchronized null check stops a
     * second instance being built if two threads reach this point together.
     */
    public static AdHandler getHandler() {
        if (handler == null) {
            initAdHandler();
        }
        return handler;
    }

    public AdHandler(Looper looper) {
        super(looper);
    }

    public static synchronized void initAdHandler() {
        if (handler == null) {
            handler = new AdHandler(Looper.getMainLooper());
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With a null obj the tag stays empty, so the inter-home and inter-game cases find no
        // presenter and show nothing.
        String tag = "";
        if (msg.obj != null) {
            tag = msg.obj.toString();
        }
        switch (msg.what) {
            case WHAT_AD_SHOW_REWARD_CONTINUE:
                // The reward ad is shown first, then the event type is set to continue so the
                // reward and close callbacks treat it as a game-over continue. The game-over panel
                // is removed on the game side.
                if (AdManager.getIntance().isAdLoaded(AdManager.TYPE_AD_REWARD, RewardAdEvent.TAG)) {
                    AdManager.getIntance().showAd(AdManager.TYPE_AD_REWARD, tag);
                    AdManager.getIntance().updateRewardEventType(RewardAdEvent.TYPE_CONTINUE);
                    Game.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            PopStar.over.remove();
                        }
                    });
                } else {
                    Utils.showToast(StarApplication.getApp(), R.string.network_check);
                }
                break;
            case WHAT_AD_SHOW_REWARD_DIAMOND:
                if (AdManager.getIntance().isAdLoaded(AdManager.TYPE_AD_REWARD, RewardAdEvent.TAG)) {
                    AdManager.getIntance().showAd(AdManager.TYPE_AD_REWARD, tag);
                    AdManager.getIntance().updateRewardEventType(RewardAdEvent.TYPE_DIAMOND);
                } else {
                    // Without a loaded reward ad, the toast is shown and play is resumed here,
                    // because no close callback will come to do it.
                    Utils.showToast(StarApplication.getApp(), R.string.network_check);
                    Game.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Game.player.resume();
                            Game.screen.setPause(false);
                        }
                    });
                }
                break;
            case WHAT_AD_SHOW_INTER_HOME:
                if (isInterAdLoaded(tag)) {
                    AdManager.getIntance().showAd(AdManager.TYPE_AD_INTERSTITIAL, tag);
                }
                break;
            case WHAT_AD_SHOW_INTER_GAME:
                if (isInterAdLoaded(tag)) {
                    AdManager.getIntance().showAd(AdManager.TYPE_AD_INTERSTITIAL, tag);
                }
                break;

            case WHAT_AD_SHOW_INTER_PAUSE:
                AdEventSender.postAdEvent("gamepause_adpv");
                // With the Facebook app installed, the Facebook interstitial is tried first and
                // the AdMob home interstitial is the fallback. Otherwise only the AdMob one is
                // tried.
                if (Utils.isFBAppInstall()) {
                    if (AdManager.getIntance().isFBInterAdLoaded()) {
                        AdManager.getIntance().showFBInterAd();
                        AdEventSender.postAdEvent("gamepause_adshow_fb");
                    } else {
                        if (isInterAdLoaded(InterHomeAdEvent.TAG)) {
                            AdManager.getIntance().showAd(AdManager.TYPE_AD_INTERSTITIAL, InterHomeAdEvent.TAG);
                            AdEventSender.postAdEvent("gamepause_adshow_admob");
                        }
                    }
                } else {
                    if (isInterAdLoaded(InterHomeAdEvent.TAG)) {
                        AdManager.getIntance().showAd(AdManager.TYPE_AD_INTERSTITIAL, InterHomeAdEvent.TAG);
                        AdEventSender.postAdEvent("gamepause_adshow_admob");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Needs both a network connection and a loaded presenter under the tag; an unknown tag counts
     * as not loaded.
     */
    private boolean isInterAdLoaded(String tag) {
        return NetworkUtils.isNetworkConnected(StarApplication.getApp()) && AdManager.getIntance().isAdLoaded(AdManager.TYPE_AD_INTERSTITIAL, tag);
    }
}
