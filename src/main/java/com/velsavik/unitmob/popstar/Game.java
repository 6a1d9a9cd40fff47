/*
 * Serves as the libGDX application listener and keeps the game's shared services in static fields
 * that other classes read. create builds the screen, player, settings and assets in that order and
 * then shows the menu. The other lifecycle callbacks pass straight to the screen. dispose clears
 * the globals and then calls exit on Menu and PopStar.
 */
package com.velsavik.unitmob.popstar;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.velsavik.unitmob.popstar.game.Menu;
import com.velsavik.unitmob.popstar.game.PopStar;

public class Game extends Gdx implements ApplicationListener {

	public static final int width = 480;
	public static final int height = 800;
	
	public static GameScreen screen;
	public static GamePlayer player;
	public static GameSetting setting;

	public static GameAssets assets;
	
	static Game game;

	public static void init(){
	}

	public static void onBackPressed() {
		if(screen!=null) screen.onBackPressed();
	}
	
	public static Game getGame(){
		if(game==null){ game=new Game(); } return game;
	}

	@Override
	public void create() {
		screen=GameScreen.create();
		player=GamePlayer.create();
		setting=GameSetting.create();
		// The sound switch is copied from saved settings, so the settings must be created before
		// this line.
		player.setEnabled(setting.isPlayerEnabled());
		assets=GameAssets.create();
		assets.loadAssets();
		Menu.showScreen();
	}

	@Override
	public void render(){
		screen.render();
	}

	@Override
	public void pause(){
		screen.pause();
	}

	@Override
	public void resume(){
		screen.resume();
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void dispose(){
		screen=null;
		player=null;
		setting=null;
		assets=null;
		Menu.exit();
		PopStar.exit();
	}

	public static boolean exist(Object instance) {
		return instance!=null;
	}
}
