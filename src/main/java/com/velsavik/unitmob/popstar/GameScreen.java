/*
 * Owns whichever MultiScreen is current and drives it each frame. Each MultiScreen has its own
 * scene2d stage, stretched to the fixed 480 by 800 game area. Switching screens moves input to the
 * new stage. Pausing stops actor updates but not drawing. A back press is only recorded, and it is
 * handled at the end of the next render.
 */
package com.velsavik.unitmob.popstar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class GameScreen
{
	private boolean pause, onBackPressed;

	private MultiScreen screen;
	
	public static GameScreen create(){ return new GameScreen(); }

	private GameScreen(){}
	
	/* A screen backed by its own stage, stretched to the fixed game size. */
	public static class MultiScreen extends ScreenAdapter
	{
		private Stage stage;
		
		{ stage=new Stage(new ScalingViewport(Scaling.stretch,Game.width,Game.height,new OrthographicCamera())); }
		
		/**
		 * The stage is built in the instance initializer, so every MultiScreen has its own stage
		 * from construction onward.
		 */
		public Stage getStage(){ return stage; }
		
		public void clearActors(){ stage.getRoot().clear(); }
		
		public void addActor(Actor actor){ stage.addActor(actor); }
		
		public void addAction(Action action){ stage.addAction(action); }

		public void onBackPressed() {
			
		}
	}

	public void setScreen(MultiScreen screen)
	{
		// The old screen is hidden and loses input before the swap. Passing null leaves no screen
		// and no input processor.
		if(Game.exist(this.screen))
		{ this.screen.hide(); Game.input.setInputProcessor(null); }
		this.screen=screen;
		if(Game.exist(this.screen))
		{
			// A newly set screen always starts unpaused and is resized to the current window size
			// before its stage receives input.
			pause=false;this.screen.show();
			this.screen.resize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
			Game.input.setInputProcessor(this.screen.getStage());
		}
	}
	
	public void render(){
		Game.gl.glClearColor(0f,0f,0f,0f);
		Game.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(Game.exist(screen))
		{
			// While paused, the stage is still drawn but its actors and actions are not advanced,
			// so the picture freezes.
			if(!pause) screen.getStage().act(Gdx.graphics.getDeltaTime());
			screen.getStage().draw();
			screen.render(Gdx.graphics.getDeltaTime());
		}
		// A back press flagged by onBackPressed is handled here, after drawing. The flag is
		// cleared even when no screen is set, so each press is acted on at most once.
		if (onBackPressed) {
			if(Game.exist(screen)) screen.onBackPressed();
			onBackPressed = false;
		}
	}

	public void pause(){
		if(Game.exist(screen))screen.pause();
	}

	public void resume(){
		if(Game.exist(screen))screen.resume();
	}

	public void resize(int width, int height){
		if(Game.exist(screen)) screen.resize(width, height);
	}

	public void dispose()
	{
		if(Game.exist(screen))
		{
			screen.hide();
			// Both the stage and the screen itself are disposed here.
			screen.getStage().dispose();
			screen.dispose();
			screen=null;
		}
	}
	
	public Screen getScreen()
	{
		return screen;
	}

	public void setPause(boolean pause) {
		this.pause=pause;
	}

	public void onBackPressed() {
		onBackPressed = true;
	}
}
