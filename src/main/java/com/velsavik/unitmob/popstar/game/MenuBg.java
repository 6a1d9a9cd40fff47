/*
 * Draws the menu background stretched over the full game area, then a line of text near the
 * top-left.
 */
package com.velsavik.unitmob.popstar.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velsavik.unitmob.popstar.Game;

public class MenuBg extends Actor {
	private BitmapFont white_font;
	private String text_1 = "";
	private Texture bg_menu;
	public MenuBg() {
		setBounds(0, 0, Game.width, Game.height);
		white_font = Game.assets.white_font;
		bg_menu = Game.assets.bg_menu;
	}	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg_menu, 0, 0
				, Game.width, Game.height);
		
		// The font comes from Game.assets and is shared, so the 0.6 scale is set on every draw and
		// stays on the font for later drawers.
		white_font.getData().setScale(0.6f);
		white_font.draw(batch, text_1, 10, 780);
	}
}
