/*
 * Stores saved state in the libGDX preferences file named setting. This covers the sound switch,
 * best and last scores, the diamond count, the present flag, and a saved level, score and star
 * grid with a flag marking the grid as usable. Only create constructs an instance, and it keeps a
 * single one. Every setter flushes at once, so each change reaches storage immediately.
 */
package com.velsavik.unitmob.popstar;

import com.badlogic.gdx.Preferences;

public class GameSetting {
	
	private static GameSetting instance;
	
	private String preferencesName="setting";
	/**
	 * Field initializers run in order, so preferencesName is set before the preferences are
	 * opened. Opening them needs Game.app, so create must run after the application has started.
	 */
	private Preferences preferences=Game.app.getPreferences(preferencesName);

	public static GameSetting create(){
		if(instance==null)instance=new GameSetting();
		return instance; 
	}
	
	private GameSetting(){
		// Until setFirstRun stores true, construction seeds five diamonds and turns sound on. For
		// example, on a fresh install FirstRun reads false, so isFirstRun is true and these
		// defaults are written.
		if(isFirstRun()){
			setDiamondAmount(5);
			setPlayerEnabled(true);
		}
	}

	public boolean isFirstRun()
	{
		return !preferences.getBoolean("FirstRun");
	}
	
	public void setFirstRun()
	{
		if(preferences==null)return;
		preferences.putBoolean("FirstRun", true);
		preferences.flush();
	}
	
	public void setPlayerEnabled(boolean enabled)
	{
		preferences.putBoolean("PlayerEnabled",enabled); preferences.flush();
	}
	
	/**
	 * Reads false if never saved, but the constructor writes true on a first run.
	 */
	public boolean isPlayerEnabled()
	{
		return preferences.getBoolean("PlayerEnabled");
	}

	public void saveBestScore(long score) {
		preferences.putLong("BestScore",score); preferences.flush();
	}

	public long getBestScore() {
		return preferences.getLong("BestScore");
	}
	
	public void saveLastScore(long score) {
		preferences.putLong("LastScore",score); preferences.flush();
	}

	public long getLastScore() {
		return preferences.getLong("LastScore");
	}
	
	public void setDiamondAmount(long diamond){
		preferences.putLong("DiamondAmount", diamond); preferences.flush();
	}
	
	public void fadePresent(){
		preferences.putBoolean("fadePresent", true);
		preferences.flush();
	}
	
	/**
	 * Returns the inverse of the stored flag: true until fadePresent has been called once.
	 */
	public boolean showPresent(){
		return !preferences.getBoolean("fadePresent"); 
	}
	
	public long getDiamondAmount(){
		return preferences.getLong("DiamondAmount");
	}

	public int getSaveLevel() { return preferences.getInteger("Level"); }

	public void saveLevel(int level) {
		preferences.putInteger("Level", level);
		preferences.flush();
	}

	public void saveScore(long score) {
		preferences.putLong("Score", score);
		preferences.flush();
	}

	public long getSaveScore() {
		return preferences.getLong("Score");
	}

	public void saveStarGrid(String json) {
		preferences.putString("StarGrid", json);
		preferences.flush();
	}
	
	public String getSaveStarGrid() { return preferences.getString("StarGrid"); }

	/**
	 * Reads false until setStarGridAlive(true) has been stored.
	 */
	public boolean starGridAlive()
	{
		return preferences.getBoolean("StarGridAlive",false);
	}
	
	public void setStarGridAlive(boolean alive)
	{
		preferences.putBoolean("StarGridAlive", alive);
		preferences.flush();
	}
}
