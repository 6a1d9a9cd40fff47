/*
 * Modal help dialog that covers the whole screen. Its own draw paints a dimmed backdrop, a panel,
 * a title, two illustrations and three prop icons, then seven localized strings at fixed
 * coordinates. The one child, a close button, removes the whole group from its parent when
 * clicked. Textures and the font come from the shared Game.assets.
 */
package com.velsavik.unitmob.popstar.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.velsavik.unitmob.jlogic.backends.Utils;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.StarApplication;

public class MenuHelp extends Group {

	private Texture shadow;
	private Texture help_bg;
	private BitmapFont black_font;
	private Texture title_bg;
	private Texture title_help;
	private Texture help_1;
	private Texture help_2;
	private Texture paint;
	private Texture bomb;
	private Texture rainbow;

	private Button close;

	private ClickListener listener;

	/** text */
	private String text_1 = Utils.getResString(StarApplication.getApp(), R.string.help_1);
	private String text_2 = Utils.getResString(StarApplication.getApp(), R.string.help_2);
	private String text_3 = Utils.getResString(StarApplication.getApp(), R.string.help_3);
	private String text_4 = Utils.getResString(StarApplication.getApp(), R.string.help_4);
	private String text_5 = Utils.getResString(StarApplication.getApp(), R.string.help_5);
	private String text_6 = Utils.getResString(StarApplication.getApp(), R.string.help_6);
	private String text_7 = Utils.getResString(StarApplication.getApp(), R.string.help_7);

	public MenuHelp() {
		// Full-screen bounds let the group itself be hit anywhere, so touches that miss the close
		// button stop here rather than reaching actors underneath.
		setBounds(0, 0, Game.width, Game.height);

		shadow = Game.assets.dialog_shadow;
		help_bg = Game.assets.dialog_bg;
		black_font = Game.assets.black_font;
		title_bg = Game.assets.dialog_title_bg;
		title_help = Game.assets.dialog_title_help;
		help_1 = Game.assets.dialog_help_1;
		help_2 = Game.assets.dialog_help_2;
		paint = Game.assets.prop_paint;
		bomb = Game.assets.prop_bomb;
		rainbow = Game.assets.prop_rainbow;

		initButton();
	}

	private void initButton() {
		// One listener is shared; it tells the source apart by comparing the listener actor with
		// the close button.
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					// Detaches the dialog from its parent without disposing anything, so the same
					// instance can be added again later.
					MenuHelp.this.remove();
				}
			}
		};

		Drawable close_u = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		// The same drawable is used for the up and down states, so pressing shows no visual
		// change.
		close = new Button(close_u, close_u);
		close.setBounds(320, 690, 48, 48);
		close.addListener(listener);

		addActor(close);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The backdrop goes first, so everything below it is drawn on top of the dimming layer.
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(help_bg, 20, 100, 440, 600);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_help, 185, 695, 110, 54);
		batch.draw(help_1, 160, 480, 160, 100);
		batch.draw(help_2, 160, 345, 160, 100);
		batch.draw(bomb, 50, 295, 48, 48);
		batch.draw(paint, 50, 235, 48, 48);
		batch.draw(rainbow, 50, 175, 48, 48);

		// The scale is changed on the shared font object, and it is set back to 0.6 after the
		// small-text block.
		black_font.getData().setScale(0.6f);
		// Wrap width 380 with wrapping on; y is the top of the first line.
		black_font.draw(batch, text_1, 50, 630, 380, Align.left, true);
		black_font.draw(batch, text_2, 50, 475, 380, Align.left, true);
		// Narrow wrap width of 100 keeps this text to the left of the two illustrations.
		black_font.draw(batch, text_3, 50, 375, 100, Align.left, true);

		black_font.getData().setScale(0.5f);
		// Each prop description is followed 20 units lower by the same text_7. The three pairs
		// line up with the bomb, paint and rainbow icons drawn at y 295, 235 and 175.
		black_font.draw(batch, text_4, 110, 340, 360, Align.left, true);
		black_font.draw(batch, text_7, 110, 320, 360, Align.left, true);
		black_font.draw(batch, text_5, 110, 280, 360, Align.left, true);
		black_font.draw(batch, text_7, 110, 260, 360, Align.left, true);
		black_font.draw(batch, text_6, 110, 220, 360, Align.left, true);
		black_font.draw(batch, text_7, 110, 200, 360, Align.left, true);

		black_font.getData().setScale(0.6f);

		// Children are drawn last, so the close button appears above the panel.
		super.draw(batch, parentAlpha);
	}

}
