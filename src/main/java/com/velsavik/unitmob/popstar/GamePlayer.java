/*
 * Plays background music and sound effects, and remembers the single looping track currently held.
 * The enabled flag only blocks starting music or sounds. It does not stop a track that is already
 * playing, and pause, resume and stopMusic ignore it.
 */
package com.velsavik.unitmob.popstar;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class GamePlayer implements Disposable{

	private Music playingMusic;
	private float soundVolume=1f, musicVolume=1f;
	private boolean enabled=true;

	public static GamePlayer create(){ return new GamePlayer(); }
	
	private GamePlayer(){}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void playMusic(Music music){
		if(enabled && Game.exist(music)){
			// Asking for the track already held only restarts it if it has stopped. A different
			// track stops the old one, then starts looping at the current music volume.
			if(playingMusic==music){
				if(!playingMusic.isPlaying()) playingMusic.play();
			}else{
				stopMusic();
				playingMusic=music;
				playingMusic.setLooping(true);
				playingMusic.setVolume(musicVolume);
				playingMusic.play();
			}
		}
	}

	public void stopMusic(){
		if(Game.exist(playingMusic)){
			playingMusic.stop();
			playingMusic=null;
		}
	}

	public void pause(){
		if(Game.exist(playingMusic)) playingMusic.pause();
	}

	public void resume(){
		if(Game.exist(playingMusic)){
			if(!playingMusic.isPlaying()) playingMusic.play();
		}
	}

	public void playSound(Sound sound){
		if(enabled && Game.exist(sound)) sound.play(soundVolume);
	}

	/**
	 * Sound volume applies only to later plays, while setMusicVolume also updates the playing
	 * track at once.
	 */
	public void setSoundVolume(float volume){
		soundVolume=volume;
	}

	public void setMusicVolume(float volume){
		musicVolume=volume; if(Game.exist(playingMusic)){ playingMusic.setVolume(volume); }
	}

	@Override
	public void dispose(){
		if(Game.exist(playingMusic)){
			playingMusic.stop(); playingMusic=null;
		}
	}
}
