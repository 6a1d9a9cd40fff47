/*
 * Robolectric tests that start the app through GameHost, then tap points on the 480x800 stage and
 * run frames to check the home menu's buttons, its banner, its ads and the analytics events.
 * GameHost.launch shows the splash, waits it out, opens the game activity and draws a first frame.
 * Results are read from the game's static screens and settings, from the window's view tree, and
 * from ShadowLog entries written by the stub SDKs. Each launch resets the game's singletons but
 * keeps what the settings stored, so a second launch in one test sees what the first one saved.
 */
package com.velsavik.unitmob.popstar;

import android.view.View;
import android.view.ViewGroup;

import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.game.Menu;
import com.velsavik.unitmob.popstar.game.PopStar;
import com.velsavik.unitmob.popstar.host.GameHost;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;
import com.velsavik.unitmob.popstar.ui.HelpActivity;
import com.velsavik.unitmob.popstar.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home menu, through the app as it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Finds the first Google Mobile Ads banner anywhere in the window, or returns null when there
     * is none.
     */
    static View findAd(View view) {
        return findView(view, com.google.android.gms.ads.AdView.class);
    }

    /**
     * Searches depth-first, checking a parent before its children and the children in index order.
     * A matching view is returned without looking inside it.
     */
    static View findView(View view, Class<? extends View> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The texts must all appear in one log entry, not spread across several. With no texts, any
     * entry under the tag counts; an empty log gives false.
     */
    static boolean logged(String tag, String... texts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = true;
            for (String text : texts) all &= item.msg.contains(text);
            if (all) return true;
        }
        return false;
    }

    @Test
    public void startShowsSplashThenMenuWithBannerAndLoadedAds() {
        // After 1.9 s the splash has not yet started the game; GameHost.launch waits 2 s for that.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GameHost.idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());

        AndroidLauncher launcher = GameHost.launch();
        assertEquals(Menu.screen, Game.screen.getScreen());
        assertNotNull(findAd(launcher.getWindow().getDecorView()));
        assertTrue(AdManager.getIntance().isAdLoaded(AdManager.TYPE_AD_REWARD, null));
        assertTrue(AdManager.getIntance().isFBInterAdLoaded());
        assertTrue(logged("AppsFlyer", "trackAppLaunch"));
    }

    @Test
    public void newGameShowsLevelOneBoardOfHundredStars() {
        GameHost.launch();
        // Stage point, with y up, of the new-game button; the same tap logs home_newgame in
        // clicksAndAdEventsReachBothAnalytics.
        GameHost.tap(240, 435);
        assertEquals(PopStar.class, Game.screen.getScreen().getClass());
        // 2.2 s is 138 frames of 16 ms, because the loop runs while i is below 137.5. By then the
        // board has its 10 by 10, or 100, stars.
        GameHost.run(2.2f);
        assertEquals(100, PopStar.starWorld.getChildren().size);
        assertEquals(1, Game.setting.getSaveLevel());
        // The score's target field is read by reflection; level 1 asks for 1000.
        assertEquals(1000L, (long) org.robolectric.util.ReflectionHelpers.getField(PopStar.score, "target"));
    }

    @Test
    public void continueRestoresLevelScoreAndBoard() {
        GameHost.launch();
        // Rows come top first: the bottom two rows alternate blue and green, a red star sits in
        // the first column of the third row from the bottom, and the rest is empty.
        GameHost.continueGame(3, 4321, "..........", "..........", "..........", "..........",
                "..........", "..........", "..........", "R.........", "GBGBGBGBGB", "BGBGBGBGBG");
        assertEquals(PopStar.class, Game.screen.getScreen().getClass());
        assertTrue(logged("AppsFlyer", "trackEvent home_continue_ad_pv"));
        // board() writes the saved grid back in the same notation, so equality means the board
        // came back unchanged.
        assertEquals("..........\n..........\n..........\n..........\n..........\n..........\n"
                + "..........\nR.........\nGBGBGBGBGB\nBGBGBGBGBG\n", GameHost.board());
        assertEquals(3, Game.setting.getSaveLevel());
        // saveData writes the live score over the 4321 that continueGame stored, so the check
        // below proves the restored score, not the seeded one.
        PopStar.score.saveData();
        assertEquals(4321, Game.setting.getSaveScore());
    }

    @Test
    public void helpOpensHelpActivityWithItsBanner() {
        AndroidLauncher launcher = GameHost.launch();
        // Clears the launch's entries, so the help events checked below must come from the help
        // screen.
        ShadowLog.clear();
        GameHost.tap(62, 92);
        HelpActivity help = GameHost.next(launcher, HelpActivity.class);
        // Lets the callbacks posted to the main looper run.
        GameHost.idle(100);
        assertNotNull(findAd(help.getWindow().getDecorView()));
        assertTrue(logged("AppsFlyer", "trackEvent help_ad_b_pv"));
        assertTrue(logged("AppsFlyer", "trackEvent help_ad_b_show"));
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void soundButtonStopsMusicAndIsKeptAcrossStarts() {
        AndroidLauncher launcher = GameHost.launch();
        assertTrue(Game.assets.music_bgm.isPlaying());
        GameHost.tap(62, 167);
        assertFalse(Game.assets.music_bgm.isPlaying());
        assertFalse(Game.setting.isPlayerEnabled());

        // Back on the menu ends the activity, as backOnMenuEndsTheApp shows. The next launch
        // rereads the sound setting from storage.
        launcher.onBackPressed();
        GameHost.frame();
        GameHost.launch();
        assertFalse(Game.player.isEnabled());
        assertFalse(Game.assets.music_bgm.isPlaying());
    }

    @Test
    public void giftGivesThirtyDiamondsOnce() {
        AndroidLauncher launcher = GameHost.launch();
        long before = Game.setting.getDiamondAmount();
        GameHost.tap(422, 487);
        assertEquals(Menu.screen.getStage().getRoot(), Menu.present.getParent());
        GameHost.tap(230, 240);
        assertEquals(before + 30, Game.setting.getDiamondAmount());
        assertNull(Menu.present.getParent());

        // A second tap on the gift shows nothing, in this run and after a new launch, and the
        // diamonds stay at before + 30.
        GameHost.tap(422, 487);
        assertNull(Menu.present.getParent());
        launcher.onBackPressed();
        GameHost.frame();
        GameHost.launch();
        GameHost.tap(422, 487);
        assertNull(Menu.present.getParent());
        assertEquals(before + 30, Game.setting.getDiamondAmount());
    }

    @Test
    public void backOnMenuEndsTheApp() {
        AndroidLauncher launcher = GameHost.launch();
        launcher.onBackPressed();
        GameHost.frame();
        // Lets the finish posted by the back press run.
        GameHost.idle(100);
        assertTrue(launcher.isFinishing());
        assertTrue(logged("AppsFlyer", "trackEvent home_quit"));
    }

    @Test
    public void clicksAndAdEventsReachBothAnalytics() {
        GameHost.launch();
        // The stub logs the name, a space, then the values map, so the trailing " {" matches only
        // an event named exactly ad.
        assertTrue(logged("AppsFlyer", "trackEvent ad {"));
        assertTrue(logged("FirebaseAnalytics", "logEvent ad "));
        GameHost.tap(240, 435);
        assertTrue(logged("AppsFlyer", "trackEvent home_newgame"));
        assertTrue(logged("FirebaseAnalytics", "logEvent home_newgame"));
    }
}
