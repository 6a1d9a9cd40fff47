/*
 * Robolectric checks of the ad layer and the gift dialog, run against the game launched through
 * GameHost. They cover: which presenter class AdAdapter returns for each channel and ad type; how
 * AdManager keeps interstitials by event tag alongside one reward presenter; that an installed
 * Facebook app leads to Facebook ads on the home screen and at pause, read back from the analytics
 * log; and that the dialog's buttons reach their listeners.
 */
package com.velsavik.unitmob.popstar;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.velsavik.unitmob.popstar.ads.AdAdapter;
import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.ads.IAdAdapter;
import com.velsavik.unitmob.popstar.ads.adevents.AdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.InterGameAdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.InterHomeAdEvent;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.ads.presents.admob.BannerAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.admob.InterstitialAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.admob.RewardAdmobAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.base.AdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.fb.BannerFBAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.fb.InterstitialFBAdPresenter;
import com.velsavik.unitmob.popstar.ads.presents.fb.RewardFBAdPresenter;
import com.velsavik.unitmob.popstar.host.GameHost;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;
import com.velsavik.unitmob.popstar.ui.GiftDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The public ad calls and GiftDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Only adChannel and adType differ between lookups; the same event class serves every
     * combination.
     */
    private static AdPresenter present(AndroidLauncher context, int channel, int type) {
        AdEvent event = new RewardAdEvent();
        event.adChannel = channel;
        event.adType = type;
        return new AdAdapter().getAdPresent(context, event);
    }

    @Test
    public void adapterPicksPresenterByChannelAndType() {
        AndroidLauncher launcher = GameHost.launch();
        assertEquals(BannerAdmobAdPresenter.class, present(launcher, IAdAdapter.CHANNEL_ADMOB, IAdAdapter.AD_TYPE_BANNER).getClass());
        assertEquals(InterstitialAdmobAdPresenter.class, present(launcher, IAdAdapter.CHANNEL_ADMOB, IAdAdapter.AD_TYPE_INTER).getClass());
        assertEquals(RewardAdmobAdPresenter.class, present(launcher, IAdAdapter.CHANNEL_ADMOB, IAdAdapter.AD_TYPE_REWARD).getClass());
        assertEquals(BannerFBAdPresenter.class, present(launcher, IAdAdapter.CHANNEL_FB, IAdAdapter.AD_TYPE_BANNER).getClass());
        assertEquals(InterstitialFBAdPresenter.class, present(launcher, IAdAdapter.CHANNEL_FB, IAdAdapter.AD_TYPE_INTER).getClass());
        assertEquals(RewardFBAdPresenter.class, present(launcher, IAdAdapter.CHANNEL_FB, IAdAdapter.AD_TYPE_REWARD).getClass());
        // A channel or type of 0 matches no presenter, and the adapter returns null instead of
        // throwing.
        assertNull(present(launcher, 0, IAdAdapter.AD_TYPE_INTER));
        assertNull(present(launcher, IAdAdapter.CHANNEL_FB, 0));
    }

    @Test
    public void managerKeepsPresentersByKeyAndOneRewardPresenter() {
        GameHost.newProcess();
        // Queried before the launcher starts, the reward tag reports not loaded.
        assertFalse(AdManager.getIntance().isAdLoaded(AdManager.TYPE_AD_REWARD, RewardAdEvent.TAG));
        AndroidLauncher launcher = GameHost.launch();
        AdManager manager = AdManager.getIntance();
        AdPresenter first = manager.addAd(launcher, AdManager.TYPE_AD_INTERSTITIAL, new InterGameAdEvent());
        AdPresenter second = manager.addAd(launcher, AdManager.TYPE_AD_INTERSTITIAL, new InterGameAdEvent());
        // A second add under the same event tag replaces the first presenter in interstitialMap
        // instead of keeping both.
        assertSame(second, manager.interstitialMap.get(InterGameAdEvent.TAG));
        assertFalse(first == second);
        // The unknown ad type 3 adds nothing and returns null, and the home tag still reports not
        // loaded.
        assertNull(manager.addAd(launcher, 3, new InterHomeAdEvent()));
        assertFalse(manager.isAdLoaded(AdManager.TYPE_AD_INTERSTITIAL, InterHomeAdEvent.TAG));

        second.loadAd();
        // idle lets the load callbacks arrive before the loaded state is read.
        GameHost.idle(10);
        assertTrue(manager.isAdLoaded(AdManager.TYPE_AD_INTERSTITIAL, InterGameAdEvent.TAG));
        // A show under an unknown tag leaves the loaded game interstitial alone, so it still
        // reports loaded.
        manager.showAd(AdManager.TYPE_AD_INTERSTITIAL, "unknown");
        GameHost.idle(10);
        assertTrue(manager.isAdLoaded(AdManager.TYPE_AD_INTERSTITIAL, InterGameAdEvent.TAG));

        RewardAdmobAdPresenter reward = manager.rewardAdPresenter;
        // Adding a reward ad returns the existing rewardAdPresenter instead of building another
        // one.
        assertSame(reward, manager.addAd(launcher, AdManager.TYPE_AD_REWARD, new RewardAdEvent()));

        manager.clearAd();
        // clearAd empties the interstitial map and the Facebook interstitial's loaded state, but
        // keeps the same reward presenter.
        assertTrue(manager.interstitialMap.isEmpty());
        assertFalse(manager.isFBInterAdLoaded());
        assertSame(reward, manager.rewardAdPresenter);
    }

    @Test
    public void facebookAppInstalledGetsFacebookBannerAndPauseInterstitial() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Registers the Facebook app's package with the shadow package manager so that the
        // getPackageInfo lookup in Utils.isFBAppInstall succeeds.
        shadowOf(StarApplication.getApp().getPackageManager()).installPackage(facebook);
        AndroidLauncher launcher = GameHost.launch();
        // The home screen must hold a Facebook AdView and log the Facebook home-banner show event.
        assertNotNull(MenuTest.findView(launcher.getWindow().getDecorView(), com.facebook.ads.AdView.class));
        assertTrue(MenuTest.logged("AppsFlyer", "trackEvent home_ad_b_fb_show"));

        // After the tap on the home screen, back and one frame bring up the pause. The idle period
        // lets the Facebook interstitial show and close, and both are checked through the
        // analytics log.
        GameHost.tap(240, 435);
        launcher.onBackPressed();
        GameHost.frame();
        GameHost.idle(600);
        assertTrue(MenuTest.logged("AppsFlyer", "trackEvent gamepause_adshow_fb"));
        assertTrue(MenuTest.logged("AppsFlyer", "facebook", "ad_close"));
    }

    @Test
    public void giftDialogShowsAndItsButtonsCallTheirListeners() {
        AndroidLauncher launcher = GameHost.launch();
        final List<String> clicks = new ArrayList<>();
        // Each setter returns the dialog, so the listeners and the show call chain in one
        // expression.
        new GiftDialog(launcher)
                .setCloseClickListener(v -> clicks.add("close"))
                .setBtnClickListener(v -> clicks.add("get"))
                .showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicking get and then close records exactly two entries in that order, which shows that
        // each button reaches its own listener.
        dialog.findViewById(R.id.dialog_btn).performClick();
        dialog.findViewById(R.id.dialog_close).performClick();
        assertEquals(2, clicks.size());
        assertEquals("get", clicks.get(0));
        assertEquals("close", clicks.get(1));
    }
}
