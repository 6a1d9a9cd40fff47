/*
 * Loads every texture, font, music track and sound the game uses into public fields, which other
 * classes read through Game.assets. loadAssets runs once from Game.create, before the menu is
 * shown. It first picks a language folder, then builds the fonts, then loads the audio inside a
 * try block, and then loads the textures. Language-dependent images come from that folder under
 * image/, and the rest load straight from image/. Every texture and font page gets linear
 * filtering, because the stage stretches a 480 by 800 scene to the device screen.
 */
package com.velsavik.unitmob.popstar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.jlogic.backends.SystemUtils;

public class GameAssets {

	/**
	 * The menu background comes from the language folder, while the play-field background is
	 * shared by all languages.
	 */
	public Texture bg_menu;
	public Texture bg_popstar;

	/**
	 * All prompt images load from the language folder.
	 */
	public Texture prompt_zhan;
	public Texture prompt_niub;
	public Texture prompt_diaozhatian;
	public Texture prompt_level_clear;

	/**
	 * Both buttons load from the language folder.
	 */
	public Texture button_ctnu;
	public Texture button_start;

	/**
	 * The dialog frame pieces are shared across languages.
	 */
	public Texture dialog_bg;
	public Texture dialog_bg_gift;
	public Texture dialog_bg_unpass;
	public Texture dialog_close;
	public Texture dialog_shadow;

	/**
	 * dialog_lingqu loads btn_diamonds_get.png and dialog_get loads btn_get.png, and both come
	 * from the language folder.
	 */
	public Texture dialog_get;
	public Texture dialog_lingqu;

	public Texture diamond_title;
	public Texture dialog_title_bg;

	public Texture dialog_title_help;
	public Texture dialog_help_1;
	public Texture dialog_help_2;

	public Texture dialog_title_pause;
	public Texture dialog_title_present;
	public Texture dialog_pause_back;
	public Texture dialog_pause_keep;
	public Texture dialog_pause_keep_circle;
	
	public Texture dialog_continue_pass;

	public Texture dialog_over_title;

	public Texture button_sound_on;
	public Texture button_sound_off;
	public Texture button_help;
	public Texture button_present;

	/**
	 * Each font is built from a .fnt description plus one page image under font/. The false flag
	 * means the glyphs are not flipped, so y points up.
	 */
	public BitmapFont white_font;
	public BitmapFont black_font;
	public BitmapFont blue_font;

	public Texture prop_diamond;
	public Texture prop_diamond_bg;
	public Texture prop_add;
	public Texture prop_pause;
	public Texture prop_bomb;
	public Texture prop_paint;
	public Texture prop_rainbow;
	
	public Texture prop_paint_bg;
	public Texture prop_paint_arrow;
	public Texture prop_paint_back;

	/**
	 * Each star colour has a plain and a heart variant, and both are shared across languages.
	 */
	public Texture star_blue;
	public Texture star_blue_heart;
	public Texture star_green;
	public Texture star_green_heart;
	public Texture star_purple;
	public Texture star_purple_heart;
	public Texture star_red;
	public Texture star_red_heart;
	public Texture star_yellow;
	public Texture star_yellow_heart;

	/**
	 * Audio fields stay null if loading fails. GamePlayer checks for null before playing, so a
	 * missing clip is skipped silently.
	 */
	public Music music_bgm;

	public Sound sound_beep;
	public Sound sound_clear;
	public Sound sound_coin;
	public Sound sound_coinsin;
	public Sound sound_combo_1;
	public Sound sound_combo_2;
	public Sound sound_combo_3;
	public Sound sound_fireworks_01;
	public Sound sound_fireworks_02;
	public Sound sound_fireworks_03;
	public Sound sound_landing;
	public Sound sound_nextgame;
	public Sound sound_pop;
	public Sound sound_propbomb;
	public Sound sound_proppaint;
	public Sound sound_proprainbow;
	public Sound sound_readygo;
	public Sound sound_select;

	/**
	 * This is a package-private factory. Game.create calls it and stores the result in
	 * Game.assets.
	 */
	static GameAssets create(){ return new GameAssets(); }

	private GameAssets(){}

	public void loadAssets() {

		// Only the codes en and in get their own folders, and any other code falls back to en. For
		// example, in gives image/in/ and fr gives image/en/.
		String localCode = SystemUtils.getCurrentSysLanguage();
		CommonLog.d("**************   "+localCode);
		String PATH = "image/";
		PATH+=((localCode.equals("en"))? "en/":
			   ((localCode.equals("in"))? "in/" : "en/"));

		white_font = new BitmapFont(
				Gdx.files.internal("font/white_font.fnt"),
				Gdx.files.internal("font/white_font.png"), false);
		// The filter is applied to the texture behind the font's region, so the glyph page is
		// smoothed like the other images.
		setFilter(white_font.getRegion().getTexture());

		black_font = new BitmapFont(
				Gdx.files.internal("font/black_font.fnt"),
				Gdx.files.internal("font/black_font.png"), false);
		setFilter(black_font.getRegion().getTexture());

		blue_font = new BitmapFont(
				Gdx.files.internal("font/blue_font.fnt"),
				Gdx.files.internal("font/blue_font.png"), false);
		setFilter(blue_font.getRegion().getTexture());

		// All audio loads inside one try. If any clip fails, the exception message is logged, that
		// clip and every later one in this block stay null, and loading carries on with the
		// textures.
		try{
			music_bgm = Gdx.audio.newMusic(Gdx.files.internal("music/bgm.ogg"));
			sound_beep = Gdx.audio.newSound(Gdx.files.internal("music/beep.ogg"));
			sound_clear = Gdx.audio.newSound(Gdx.files.internal("music/clear.ogg"));
			sound_coin = Gdx.audio.newSound(Gdx.files.internal("music/coin.ogg"));
			sound_coinsin = Gdx.audio.newSound(Gdx.files.internal("music/coinsin.ogg"));
			sound_combo_1 = Gdx.audio.newSound(Gdx.files.internal("music/combo_1.ogg"));
			sound_combo_2 = Gdx.audio.newSound(Gdx.files.internal("music/combo_2.ogg"));
			sound_combo_3 = Gdx.audio.newSound(Gdx.files.internal("music/combo_3.ogg"));
			sound_fireworks_01 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_01.ogg"));
			sound_fireworks_02 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_02.ogg"));
			sound_fireworks_03 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_03.ogg"));
			sound_landing = Gdx.audio.newSound(Gdx.files.internal("music/landing.ogg"));
			sound_nextgame = Gdx.audio.newSound(Gdx.files.internal("music/nextgame.ogg"));
			sound_pop = Gdx.audio.newSound(Gdx.files.internal("music/pop.ogg"));
			sound_propbomb = Gdx.audio.newSound(Gdx.files.internal("music/propbomb.ogg"));
			sound_proppaint = Gdx.audio.newSound(Gdx.files.internal("music/proppaint.ogg"));
			sound_proprainbow = Gdx.audio.newSound(Gdx.files.internal("music/proprainbow.ogg"));
			sound_readygo = Gdx.audio.newSound(Gdx.files.internal("music/readygo.ogg"));
			sound_select = Gdx.audio.newSound(Gdx.files.internal("music/select.ogg"));
		}catch (Exception e) {
			CommonLog.e(e.getMessage());
		}

		// Textures load outside any try, so a missing image file throws out of loadAssets and
		// stops Game.create before the menu is shown.
		bg_menu = new Texture(PATH+"bg_menu.png");
		bg_popstar = new Texture("image/bg_popstar.png");
		setFilter(bg_menu);
		setFilter(bg_popstar);

		prompt_zhan = new Texture(PATH+"prompt_zhan.png");
		prompt_niub = new Texture(PATH+"prompt_niub.png");
		prompt_diaozhatian = new Texture(PATH+"prompt_diaozhatian.png");
		prompt_level_clear = new Texture(PATH+"prompt_level_clear.png");
		setFilter(prompt_zhan);
		setFilter(prompt_niub);
		setFilter(prompt_diaozhatian);
		setFilter(prompt_level_clear);
		
		button_start = new Texture(PATH+"button_start.png");
		button_ctnu = new Texture(PATH+"button_ctnu.png");
		setFilter(button_start);
		setFilter(button_ctnu);

		dialog_bg = new Texture("image/dialog_bg.png");
		// The field name and the file name differ here: dialog_bg_unpass reads dialog_bg_2.png.
		dialog_bg_gift = new Texture("image/dialog_bg_gift.png");
		dialog_bg_unpass = new Texture("image/dialog_bg_2.png");
		dialog_close = new Texture("image/dialog_close.png");
		dialog_shadow = new Texture("image/dialog_shadow.png");

		CommonLog.d("*****PATH:"+PATH);
		// The localized diamond buttons and titles use file names that differ from their field
		// names.
		dialog_lingqu = new Texture(PATH+"btn_diamonds_get.png");
		dialog_get = new Texture(PATH+"btn_get.png");
		diamond_title = new Texture(PATH+"title_get_diamonds.png");
		dialog_title_bg = new Texture("image/dialog_title_bg.png");
		dialog_title_help = new Texture(PATH+"dialog_title_help.png");
		dialog_title_pause = new Texture(PATH + "dialog_title_pause.png");
		dialog_title_present = new Texture(PATH + "dialog_title_present.png");
		setFilter(dialog_bg);
		setFilter(dialog_bg_gift);
		setFilter(dialog_bg_unpass);
		setFilter(dialog_close);
		setFilter(dialog_shadow);
		setFilter(dialog_lingqu);
		setFilter(dialog_get);
		setFilter(diamond_title);
		setFilter(dialog_title_bg);
		setFilter(dialog_title_help);
		setFilter(dialog_title_pause);
		setFilter(dialog_title_present);

		button_sound_on = new Texture("image/button_sound_on.png");
		button_sound_off = new Texture("image/button_sound_off.png");
		button_help = new Texture("image/button_help.png");
		button_present = new Texture("image/button_present.png");
		setFilter(button_sound_on);
		setFilter(button_sound_off);
		setFilter(button_help);
		setFilter(button_present);

		star_blue = new Texture("image/star_blue.png");
		star_blue_heart = new Texture("image/star_blue_heart.png");
		star_green = new Texture("image/star_green.png");
		star_green_heart = new Texture("image/star_green_heart.png");
		star_purple = new Texture("image/star_purple.png");
		star_purple_heart = new Texture("image/star_purple_heart.png");
		star_red = new Texture("image/star_red.png");
		star_red_heart = new Texture("image/star_red_heart.png");
		star_yellow = new Texture("image/star_yellow.png");
		star_yellow_heart = new Texture("image/star_yellow_heart.png");
		setFilter(star_blue);
		setFilter(star_blue_heart);
		setFilter(star_green);
		setFilter(star_green_heart);
		setFilter(star_purple);
		setFilter(star_purple_heart);
		setFilter(star_red);
		setFilter(star_red_heart);
		setFilter(star_yellow);
		setFilter(star_yellow_heart);

		prop_diamond = new Texture("image/prop_diamond.png");
		prop_diamond_bg = new Texture("image/prop_diamond_bg.png");
		prop_add = new Texture("image/prop_add.png");
		prop_pause = new Texture("image/prop_pause.png");
		prop_bomb = new Texture("image/prop_bomb.png");
		prop_paint = new Texture("image/prop_paint.png");
		prop_rainbow = new Texture("image/prop_rainbow.png");
		prop_paint_bg = new Texture("image/prop_paint_bg.png");
		prop_paint_arrow = new Texture("image/prop_paint_arrow.png");
		prop_paint_back = new Texture("image/prop_paint_back.png");
		setFilter(prop_diamond);
		setFilter(prop_diamond_bg);
		setFilter(prop_add);
		setFilter(prop_pause);
		setFilter(prop_bomb);
		setFilter(prop_paint);
		setFilter(prop_rainbow);
		setFilter(prop_paint_bg);
		setFilter(prop_paint_arrow);
		setFilter(prop_paint_back);

		// The pause-dialog buttons are language-specific, but the circle behind the keep button is
		// shared.
		dialog_pause_back = new Texture(PATH+"dialog_pause_back.png");
		dialog_pause_keep = new Texture(PATH+"dialog_pause_keep.png");
		dialog_pause_keep_circle = new Texture("image/dialog_pause_keep_circle.png");
		setFilter(dialog_pause_back);
		setFilter(dialog_pause_keep);
		setFilter(dialog_pause_keep_circle);
		
		dialog_continue_pass = new Texture(PATH+"dialog_continue_pass.png");
		setFilter(dialog_continue_pass);
		
		dialog_over_title = new Texture("image/dialog_over_title.png");
		setFilter(dialog_over_title);

		dialog_help_1 = new Texture("image/dialog_help_1.png");
		dialog_help_2 = new Texture("image/dialog_help_2.png");
		setFilter(dialog_help_1);
		setFilter(dialog_help_2);
		
		
	}

	/**
	 * Sets linear filtering for both minification and magnification, so images scaled by the
	 * stretched viewport are smoothed instead of blocky. A null texture throws here.
	 */
	private void setFilter(Texture texture)
	{
		texture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
	}

}
