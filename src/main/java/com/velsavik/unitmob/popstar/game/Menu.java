/*
 * Keeps one cached home-menu screen. showScreen creates it on first use and hands it to
 * Game.screen. exit clears the cache, so the next call builds a new screen whose constructor also
 * replaces the static child fields that MenuButton reads.
 */
package com.velsavik.unitmob.popstar.game;

import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.GameScreen;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.analytics.EventConst;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

public class Menu extends GameScreen.MultiScreen {
	public static Menu screen;
	public static MenuBg bg;
	public static MenuButton button;
	public static MenuHelp help;
	public static MenuPresent present;
	public static MenuFirework firework;
	public static void showScreen() {
		if (screen == null) {
			screen = new Menu();
		}
		Game.screen.setScreen(screen);	
	}
	public static void exit() {
		screen = null;
	}
	private Menu() {
		bg = new MenuBg();
		button = new MenuButton();
		firework = new MenuFirework();
		// help and present are built here but not added; MenuButton attaches Menu.present later,
		// when the gift is tapped.
		help = new MenuHelp();
		present = new MenuPresent();
		addActor(bg);
		addActor(button);
		addActor(firework);
		Game.player.playMusic(Game.assets.music_bgm);
	}
	@Override
	public void onBackPressed() {
		// The back key first closes the help layer if it is attached. Only otherwise does it save
		// the first-run flag, exit and report the quit.
		if (help.getParent() != null) {
			help.remove();
		} else {
			if (Game.setting != null) {
				Game.setting.setFirstRun();
			}
			Game.app.exit();
			AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), EventConst.EVENT_HOME_QUIT);
		}
	}
	
}
