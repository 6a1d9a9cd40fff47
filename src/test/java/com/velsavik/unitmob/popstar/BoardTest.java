/*
 * Robolectric play-throughs of the star board. Each one launches the game, continues a saved game
 * with a given level, score and board (rows written top first, one letter per colour, '.' for an
 * empty cell), taps stars and screen points, runs the stage clock, and compares the board string,
 * the saved score, diamonds and screens. Together they cover popping and scoring, stars falling
 * and columns closing, the level-end bonus, game over, the three props and their cost, the diamond
 * dialog, pause and home, and continuing by video.
 */
package com.velsavik.unitmob.popstar;

import android.content.Context;
import android.net.ConnectivityManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.game.Menu;
import com.velsavik.unitmob.popstar.game.PopStar;
import com.velsavik.unitmob.popstar.game.PopStarProp;
import com.velsavik.unitmob.popstar.game.PopStarStar;
import com.velsavik.unitmob.popstar.host.GameHost;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The star board, played through the running game; a known board comes in as a saved game
 * continued from the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    /**
     * One row of ten empty cells.
     */
    private static final String EMPTY = "..........";
    /** Ten lone stars and a red pair: popping the pair leaves no group and no bonus. */
    private static final String[] NO_BONUS = { EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY,
            "BG........", "RRBGBGBGBG" };

    /**
     * Builds a ten-row board, top row first, with the given rows placed at the bottom. For
     * example, rows("RRBB......") gives nine EMPTY rows and then that row, which is row 0 on the
     * board.
     */
    private static String[] rows(String... bottomRows) {
        String[] rows = new String[10];
        Arrays.fill(rows, EMPTY);
        // The rows are copied to the end of the array, so the last argument becomes the bottom
        // row.
        System.arraycopy(bottomRows, 0, rows, 10 - bottomRows.length, bottomRows.length);
        return rows;
    }

    /**
     * Renders a board in the same form the assertions compare with GameHost.board(): top row
     * first, each row followed by a newline.
     */
    private static String expected(String... bottomRows) {
        StringBuilder board = new StringBuilder();
        for (String row : rows(bottomRows)) board.append(row).append('\n');
        return board.toString();
    }

    /**
     * saveData writes the current score to the settings, so reading it back gives the live score.
     */
    private static long score() {
        PopStar.score.saveData();
        return Game.setting.getSaveScore();
    }

    private static long target() {
        // Reads the private "target" field of PopStar.score by reflection.
        return ReflectionHelpers.getField(PopStar.score, "target");
    }

    /**
     * Finds the star actor whose grid position is (x, y) by scanning the board's children, or
     * returns null if no star is there.
     */
    private static PopStarStar starAt(int x, int y) {
        for (Actor actor : PopStar.starWorld.getChildren()) {
            if (actor instanceof PopStarStar && ((PopStarStar) actor).getGridX() == x
                    && ((PopStarStar) actor).getGridY() == y) return (PopStarStar) actor;
        }
        return null;
    }

    @Test
    public void poppingScoresAndStarsFallAndColumnsClose() {
        GameHost.launch();
        GameHost.continueGame(1, 100, rows("Y.........", "R.........", "RRBB......"));
        // The yellow star at (0, 2) has no same-coloured neighbour, so the tap changes neither the
        // board nor the score.
        GameHost.tapStar(0, 2);
        assertEquals(expected("Y.........", "R.........", "RRBB......"), GameHost.board());
        assertEquals(100, score());

        // With the pop sound set to null, the pop still has to complete.
        Game.assets.sound_pop = null; // as a sound that failed to load
        // The three reds (0,0), (1,0) and (0,1) pop for 3²·5 = 45, so 100 becomes 145. The yellow
        // falls to row 0, column 1 is left empty and closes, and the blues move from columns 2 and
        // 3 to columns 1 and 2.
        GameHost.tapStar(0, 0);
        assertEquals(expected("YBB......."), GameHost.board());
        assertEquals(145, score());
        // The fall and the slide take 0.2 s each, so after 0.5 s both stars sit at their final
        // cells: the yellow at y 0 and the blue at x 1·48 = 48.
        GameHost.run(0.5f);
        assertEquals(0, starAt(0, 0).getY(), 0);
        assertEquals(48, starAt(1, 0).getX(), 0);
    }

    @Test
    public void levelEndAddsBonusAndStartsNextLevel() {
        GameHost.launch();
        GameHost.continueGame(1, 900, rows("RRBGY....."));
        // The red pair adds 2²·5 = 20 (900 becomes 920). The three lone stars left end the level,
        // and the asserted 2740 means a bonus of 1820.
        GameHost.tapStar(0, 0);
        assertEquals(2740, score());
        GameHost.run(1);
        assertEquals(0, PopStar.starWorld.getChildren().size);
        GameHost.run(3.5f);
        assertEquals(100, PopStar.starWorld.getChildren().size);
        assertEquals(2, Game.setting.getSaveLevel());
        // By then level 2 has begun with 100 stars, a target of 2500, and the best score raised to
        // 2740.
        assertEquals(2500, target());
        assertEquals(2740, Game.setting.getBestScore());
    }

    @Test
    public void levelEndBelowTargetShowsGameOverAndKeepsBest() {
        GameHost.launch();
        Game.setting.saveBestScore(5000);
        GameHost.continueGame(1, 0, NO_BONUS);
        // Popping the red pair scores 20. The blue and green above it fall, leaving ten
        // alternating lone stars in row 0, so the level ends with no bonus, and 20 is not enough
        // to go on.
        GameHost.tapStar(0, 0);
        GameHost.run(2.5f);
        assertNotNull(PopStar.over.getParent());
        assertEquals(20, score());
        assertEquals(5000, Game.setting.getBestScore());
        // The game-over screen keeps the higher stored best score of 5000 and saves level 0.
        assertEquals(0, Game.setting.getSaveLevel());
    }

    @Test
    public void propsCostFiveDiamondsEach() {
        GameHost.launch();
        Game.setting.setDiamondAmount(20);
        GameHost.continueGame(1, 0, rows("BBGGP.....", "GGBBY.....", "BRYPP.....", "RRGYY....."));

        // The tap at (315, 614) turns bomb mode on. The bomb at (1, 1) removes the 3x3 block of
        // columns 0–2, rows 0–2. The row-3 stars in those columns fall to row 0, and columns 3 and
        // 4 stay as they were.
        GameHost.tap(315, 614);
        GameHost.tapStar(1, 1);
        assertEquals(expected("...GP.....", "...BY.....", "...PP.....", "BBGYY....."), GameHost.board());
        assertEquals(15, Game.setting.getDiamondAmount());
        // The bomb costs five diamonds and scores nothing.
        assertEquals(0, score());
        GameHost.run(0.5f);

        // Paint mode plus a tap on the green star at (2, 0) only opens the picker; the board stays
        // the same until a colour is chosen.
        GameHost.tap(378, 614);
        GameHost.tapStar(2, 0);
        assertEquals(expected("...GP.....", "...BY.....", "...PP.....", "BBGYY....."), GameHost.board());
        // The picker sits at x = min(max(96 − 96, 0), 240) = 0, with the four colours other than
        // green at 48 px each: blue, purple, red, yellow. x 168 falls in slot 3, so the star turns
        // yellow.
        GameHost.tap(168, 88);
        assertEquals(expected("...GP.....", "...BY.....", "...PP.....", "BBYYY....."), GameHost.board());
        assertEquals(10, Game.setting.getDiamondAmount());
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());

        // Rainbow reshuffles colours among the stars in place, so sorting the board strings'
        // characters before and after must give the same multiset.
        char[] before = GameHost.board().toCharArray();
        GameHost.tap(441, 614);
        char[] after = GameHost.board().toCharArray();
        Arrays.sort(before);
        Arrays.sort(after);
        assertEquals(new String(before), new String(after));
        assertEquals(5, Game.setting.getDiamondAmount());
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
    }

    @Test
    public void propsUnderFiveDiamondsOpenDiamondDialogAndSecondTapCancels() {
        GameHost.launch();
        Game.setting.setDiamondAmount(4);
        GameHost.continueGame(1, 0, rows("RRBGY....."));
        // With 4 diamonds, bomb mode is not entered and the youhun dialog opens instead; the tap
        // at (354, 594) closes it.
        GameHost.tap(315, 614);
        assertNotNull(PopStar.youhun.getParent());
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
        GameHost.tap(354, 594);
        assertNull(PopStar.youhun.getParent());

        PopStar.prop.obtainDiamond(10);
        // A second tap on the same prop button leaves that prop mode. Diamonds are only spent when
        // a prop is used, so 4 + 10 = 14 remain.
        GameHost.tap(315, 614);
        assertEquals(PopStarProp.prop_bomb, PopStar.prop.getPropType());
        GameHost.tap(315, 614);
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
        GameHost.tap(378, 614);
        assertEquals(PopStarProp.prop_paint, PopStar.prop.getPropType());
        GameHost.tap(378, 614);
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
        assertEquals(14, Game.setting.getDiamondAmount());
    }

    @Test
    public void diamondDialogPlaysRewardVideoForThirtyDiamonds() {
        GameHost.launch();
        GameHost.continueGame(1, 0, rows("RRBBY....."));
        long diamonds = Game.setting.getDiamondAmount();
        // These two taps open the diamond dialog and play the reward video, which adds 30
        // diamonds.
        GameHost.tap(334, 699);
        GameHost.tap(240, 240);
        GameHost.frame();
        assertEquals(diamonds + 30, Game.setting.getDiamondAmount());
        // The red pair pops and columns 0 and 1 close, so the blue that was in column 2 slides to
        // x 0 within 0.5 s.
        GameHost.tapStar(0, 0);
        GameHost.run(0.5f);
        assertEquals(0, starAt(0, 0).getX(), 0);

        ConnectivityManager connectivity = (ConnectivityManager) StarApplication.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtils reports no connection, so the video is refused with
        // the network_check toast and no diamonds are added.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GameHost.tap(334, 699);
        GameHost.tap(240, 240);
        assertEquals(StarApplication.getApp().getString(R.string.network_check), ShadowToast.getTextOfLatestToast());
        assertEquals(diamonds + 30, Game.setting.getDiamondAmount());
    }

    @Test
    public void pauseStopsTheBoardAndHomeSavesAndShowsMenu() {
        AndroidLauncher launcher = GameHost.launch();
        GameHost.continueGame(1, 0, rows("Y.........", "RRBB......"));
        // The tap at (56, 614) opens the pause and the tap at (333, 247) resumes.
        GameHost.tap(56, 614);
        assertNotNull(PopStar.pause.getParent());
        GameHost.tap(333, 247);
        assertNull(PopStar.pause.getParent());

        // The red pair pops and the yellow starts falling from row 1. Back then pauses the game,
        // and the star's y stays frozen above 0 for a whole second.
        GameHost.tapStar(0, 0);
        launcher.onBackPressed();
        GameHost.frame();
        assertNotNull(PopStar.pause.getParent());
        float y = starAt(0, 0).getY();
        GameHost.run(1);
        assertEquals(y, starAt(0, 0).getY(), 0);
        assertTrue(y > 0);
        // Resuming lets the fall finish, so the star reaches y 0 within 0.5 s.
        GameHost.tap(240, 370);
        GameHost.run(0.5f);
        assertEquals(0, starAt(0, 0).getY(), 0);

        launcher.onBackPressed();
        GameHost.frame();
        // Home saves the board, which still has stars, and shows the menu with its ad. Continuing
        // from the menu restores the board "YBB" and the score of 20.
        GameHost.tap(147, 247);
        assertEquals(Menu.screen, Game.screen.getScreen());
        assertNotNull(MenuTest.findAd(launcher.getWindow().getDecorView()));
        assertTrue(Game.setting.starGridAlive());
        GameHost.tap(240, 335);
        GameHost.frame();
        assertEquals(expected("YBB......."), GameHost.board());
        assertEquals(20, score());
    }

    @Test
    public void gameOverContinueByVideoReplaysTheLevelElseMenu() {
        GameHost.launch();
        Game.setting.saveLastScore(1500);
        GameHost.continueGame(2, 100, NO_BONUS);
        GameHost.tapStar(0, 0);
        GameHost.run(2.5f);
        assertNotNull(PopStar.over.getParent());
        // Continuing by video replays level 2 from a fresh board of 100 stars, with the score
        // reset to the stored last score of 1500 and the level's target of 2500.
        GameHost.tap(234, 180);
        GameHost.run(2.5f);
        assertNull(PopStar.over.getParent());
        assertEquals(100, PopStar.starWorld.getChildren().size);
        assertEquals(1500, score());
        assertEquals(2500, target());

        GameHost.home();
        GameHost.continueGame(2, 100, NO_BONUS);
        GameHost.tapStar(0, 0);
        GameHost.run(2.5f);
        assertNotNull(PopStar.over.getParent());
        // A reward video closed without completing, while the event type is continue, returns to
        // the menu instead of replaying.
        AdManager.getIntance().updateRewardEventType(RewardAdEvent.TYPE_CONTINUE);
        AdManager.getIntance().rewardAdPresenter.onRewardedVideoAdClosed();
        GameHost.frame();
        assertEquals(Menu.screen, Game.screen.getScreen());

        GameHost.continueGame(1, 0, NO_BONUS);
        GameHost.tapStar(0, 0);
        GameHost.run(2.5f);
        // On level 1, the game-over tap at (429, 494) goes to the menu.
        GameHost.tap(429, 494);
        assertEquals(Menu.screen, Game.screen.getScreen());
    }

    @Test
    public void afterFirstRunPassingLevelShowsInterstitialThenGameGoesOn() {
        AndroidLauncher launcher = GameHost.launch();
        // Backing out and launching again makes this the second run, which is what makes the
        // interstitial appear after the level is passed.
        launcher.onBackPressed();
        GameHost.frame();
        GameHost.launch();
        GameHost.frame();
        GameHost.continueGame(1, 900, rows("RRBGY....."));
        assertEquals(PopStar.class, Game.screen.getScreen().getClass());
        // The red pair scores 20 and the three lone stars end the level over target. The pass
        // interstitial is logged, and the next level's 100 stars follow.
        GameHost.tapStar(0, 0);
        GameHost.run(2);
        assertTrue(MenuTest.logged("AppsFlyer", "trackEvent pass_inter_ad_show"));
        GameHost.run(2.5f);
        assertEquals(100, PopStar.starWorld.getChildren().size);
    }

    @Test
    public void boardRules() {
        GameHost.launch();
        Game.setting.setDiamondAmount(10);
        GameHost.continueGame(1, 0, rows("GRG.......", "RGR.......", "BBRP......"));
        // The green at (1, 1) touches only red and blue cells; its diagonal greens do not count,
        // so the tap pops nothing.
        GameHost.tapStar(1, 1);
        assertEquals(expected("GRG.......", "RGR.......", "BBRP......"), GameHost.board());

        GameHost.tap(315, 614);
        // The bomb at the corner (0, 0) reaches off the board on two sides, and only the four
        // cells on the board are removed. The remaining stars fall and give "GRRP" in row 0.
        GameHost.tapStar(0, 0);
        assertEquals(expected("..G.......", "..R.......", "GRRP......"), GameHost.board());

        // Saving and loading again rebuilds the same board, with empty cells kept empty.
        PopStar.starWorld.saveData();
        PopStar.starWorld.loadSaveData();
        assertEquals(expected("..G.......", "..R.......", "GRRP......"), GameHost.board());

        // The three reds pop for 45. The green in column 2 falls, and the emptied column 1 closes,
        // giving "GGP".
        GameHost.tapStar(1, 0);
        assertEquals(expected("GGP......."), GameHost.board());
        GameHost.tapStar(0, 0);
        assertEquals(expected("P........."), GameHost.board());
        // The green pair scores 20. The one purple star left ends the level with a bonus of 1980,
        // for 45 + 20 + 1980 in all.
        assertEquals(45 + 20 + 1980, score());
        GameHost.run(0.6f);
        assertEquals(0, PopStar.starWorld.getChildren().size);
    }
}
