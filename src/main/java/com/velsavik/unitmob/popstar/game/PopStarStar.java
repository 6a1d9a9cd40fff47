/*
 * Defines one star on the board as an actor sized to one 48-pixel grid cell, whose screen position
 * is its grid coordinates times 48. It draws one of five colored textures, or a heart variant once
 * showHert is called, and can send a floating score label toward the score display. rebirth gives
 * the star a random color and makes it visible; reset moves it back to its cell and stops its
 * animations.
 */
package com.velsavik.unitmob.popstar.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.velsavik.unitmob.popstar.Game;

/**
 * 星星对象
 */
public class PopStarStar extends Actor { 
	/** 星星的五种颜色 */
	public static final int color_blue = 0;
	public static final int color_green = 1;
	public static final int color_purple = 2;
	public static final int color_red = 3;
	public static final int color_yellow = 4;
	/**星星的颜色*/
	private int color = color_blue;
	
	private Score score;
	private boolean showHert = false; 
	private int gridX = 0;
	private int gridY = 0;
	/**
	 * 根据不同颜色去获得相应的图片
	 */
	static Texture getColor(PopStarStar star){
		switch (star.getStarColor()) {
		case color_blue:{
			return Game.assets.star_blue;
		}
		case color_green:{
			return Game.assets.star_green;
		}
		case color_purple:{
			return Game.assets.star_purple;
		}
		case color_red:{
			return Game.assets.star_red;
		}
		case color_yellow:{
			return Game.assets.star_yellow;
		}
		default:{
			return Game.assets.star_blue;
		}
		}
	}
	private static Texture getHeartColor(PopStarStar star){
		switch (star.getStarColor()) {
		case color_blue:{
			return Game.assets.star_blue_heart;
		}
		case color_green:{
			return Game.assets.star_green_heart;
		}
		case color_purple:{
			return Game.assets.star_purple_heart;
		}
		case color_red:{
			return Game.assets.star_red_heart;
		}
		case color_yellow:{
			return Game.assets.star_yellow_heart;
		}
		default:{
			return Game.assets.star_blue_heart;
		}
		}
	}
	/**
	 * Stars start hidden and first become visible in rebirth.
	 */
	public PopStarStar() {
		score = new Score();
		setSize(48, 48);
		setVisible(false);
	}
	public int getStarColor() {
		return color;
	}
	public void setStarColor(int color) {
		this.color = color;
	}
	public int getGridX() {
		return gridX;
	}
	public int getGridY() {
		return gridY;
	}
	public void setGridX(int gridX) {
		this.gridX = gridX;
	}
	public void setGridY(int gridY) {
		this.gridY = gridY;
	}
	public void showHert(){
		showHert = true;
	}
	public void draw(Batch batch, float parentAlpha) {
		if(showHert)
			batch.draw(getHeartColor(this), getX(), getY(), getWidth(), getHeight());
		else
			batch.draw(getColor(this), getX(), getY(), getWidth(), getHeight());
	}

	public void showScore(int size){
		score.clearActions();
		score.setPosition(getX(), getY());
		// The label shows size·10 − 5, so 3 gives 25 and 5 gives 45. It is added to this star's
		// parent, so the star must already be in a group.
		score.setScore((size*10-5)+"");
		
		// Flies over 0.5 s to the point where PopStarScore draws the score, then removes itself.
		MoveToAction action = Actions.moveTo(120, 607, 0.5f);
		RunnableAction remove = Actions.run(new Runnable() {
			@Override
			public void run() {
				score.remove();
			}
		});
		score.addAction(Actions.sequence(action,remove));
		getParent().addActor(score);
	}
	
	/*
	 * 重置
	 * 数组信息和Actor动画画
	 */
	public void reset() {
		clearActions();
		// Restores position and the 48×48 size from the stored grid cell, undoing any move or
		// resize animation.
		setBounds(gridX*48, gridY*48, 48, 48);
	}
	/*
	 * 数组信息和Actor重生
	 */
	public void rebirth(int gridX,int gridY){
		clearActions();

		// The bounds are inclusive, so each of the five color codes can be chosen.
		color = MathUtils.random(0, 4);
		this.gridX = gridX;
		this.gridY = gridY;
		setPosition(this.gridX*48,this.gridY*48);
		setSize(48, 48);
		// Clears the heart look, so a reused star always starts as a plain colored star.
		showHert = false;
		setVisible(true);
	}
	
	private class Score extends Actor{
		private String score;
		private BitmapFont white_font = Game.assets.white_font;
		public Score(){
			setSize(0, 0);
		}
		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1.1f);
			// Offsets by half a cell so the text starts near the star's center.
			white_font.draw(batch, score, getX()+24, getY()+24);
		}
		public void setScore(String score){
			this.score = score;
		}
	}
}
