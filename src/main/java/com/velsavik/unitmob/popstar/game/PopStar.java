/*
 * Game screen, kept as a lazily built singleton. showScreen creates it on first use, makes it the
 * current screen, and calls start(mode) each time. The constructor builds eight sub-actors into
 * public static fields that other classes reach through PopStar. Only five are added to the stage;
 * pause is added and removed by onBackPressed. Leaving the screen saves score and grid, and a new
 * game or a continue restores state from Game.setting.
 */
package com.velsavik.unitmob.popstar.game;

import android.os.Message;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.GameScreen;
import com.velsavik.unitmob.popstar.ads.AdHandler;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

public class PopStar extends GameScreen.MultiScreen {
	
	public static int Mode_NewGame = 0; //开始新游戏
	public static int Mode_CtnuGame = 1; //继续上次游戏
	
	public static PopStarBg bg; 
	public static PopStarFirework firework; 
	public static PopStarWorld starWorld; 
	public static PopStarProp prop;
	public static PopStarScore score;
	public static PopStarPause pause; 
	public static PopStarOver over; 
	public static PopStarYouhun youhun; 

	/**
	 * Cached instance; exit() clears it, so the next showScreen builds fresh actors and reassigns
	 * every static field.
	 */
	private static PopStar screen;
	
	public static void showScreen(int mode) {
		if(screen == null) screen = new PopStar();
		Game.screen.setScreen(screen);
		// start runs even when the cached screen is reused, so each entry resets score, grid and
		// props.
		screen.start(mode);
	}
	
	public static void exit() {
		screen = null;
	}
	
	private PopStar() {
		bg = new PopStarBg();
		firework = new PopStarFirework();
		starWorld = new PopStarWorld();
		prop = new PopStarProp();
		score = new PopStarScore();
		pause = new PopStarPause();
		over = new PopStarOver();
		youhun = new PopStarYouhun();
		
		addActor(bg);
		addActor(firework);
		addActor(starWorld);
		addActor(prop);
		addActor(score);
	}

	public void start(int mode) {
		// All three are reset before branching, so every mode begins from a clean state.
		score.reset();
		starWorld.reset();
		prop.reset();
		
		if(mode == Mode_NewGame) {
			// A new game clears the saved level to 0 before scoring starts.
			Game.setting.saveLevel(0);
			score.start(); //开始记分
		}
		else if(mode == Mode_CtnuGame) 
		{	if(Game.setting.getSaveLevel() == 0) {
				score.start(); //开始记分
			}else {
				// A surviving grid restores both the board and the score. Otherwise only the score
				// state is loaded and a new round starts.
				if(Game.setting.starGridAlive()) {
					starWorld.loadSaveData();
					score.loadSaveData();
				}else {
					score.loadSaveData();
					score.start(); //开始记分
				}
			}
		}
	}

	@Override
	public void pause() {
		//保存存档
		score.saveData();
		starWorld.saveData();
	}

	@Override
	public void onBackPressed() {
		// No parent means the pause overlay is not showing, so the back button toggles it on and
		// off.
		if(pause.getParent() == null) {
			addActor(pause);
			AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "game_pause");
			Message msg = Message.obtain();
			msg.what = AdHandler.WHAT_AD_SHOW_INTER_PAUSE;
			// The interstitial ad request is sent with a 500 ms delay through AdHandler.
			AdHandler.getHandler().sendMessageDelayed(msg, 500L);
		}else {
			pause.remove();
			AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "pause_close");
		}
	}
	
}
