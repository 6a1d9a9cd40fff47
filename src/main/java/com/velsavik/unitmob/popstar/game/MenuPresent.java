/*
 * Modal gift dialog that covers the screen: a dimmed backdrop, a panel, a title, a diamond icon
 * and a fixed "X 30" label. Both buttons share one listener, and every click removes the dialog.
 * Close only reports an analytics event. Claim adds GameReward.GIFT_DIAMONDS to the stored diamond
 * total, calls fadePresent on Menu.button and Game.setting, reports analytics, and shows a success
 * toast.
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
import com.velsavik.unitmob.jlogic.backends.Utils;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.GameReward;
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

public class MenuPresent extends Group {

	private BitmapFont blue_font;
	
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture dialog_title_present;
	private Texture diamond;

	private Button close, lingqu;

	private ClickListener listener;

	public MenuPresent() {
		setBounds(0, 0, Game.width, Game.height);

		blue_font = Game.assets.blue_font;
		
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg_gift;
		title_bg = Game.assets.dialog_title_bg;
		dialog_title_present = Game.assets.dialog_title_present;
		
		diamond = Game.assets.prop_diamond;
		
		initButton();
	}
	
	/** 获得多少钻石 */
	public void obtainDiamond(int amount) {
		Game.setting.setDiamondAmount(Game.setting.getDiamondAmount() + amount);
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "gift_close");
				} else if (actor == lingqu) {
					obtainDiamond(GameReward.GIFT_DIAMONDS);
					Menu.button.fadePresent();
					Game.setting.fadePresent();
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "gift_get");
					// The click runs on the rendering thread, so the Android toast is posted to
					// the activity's UI thread.
					AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Utils.showToast(AndroidLauncher.getInstance(), R.string.gain_success);
						}
					});
					
				}

				// Runs after either branch, so the dialog closes on both close and claim.
				MenuPresent.this.remove();
			}
		};

		Drawable close_u = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(close_u, close_u);
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);

		Drawable lingqu_u = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_get));
		lingqu = new Button(lingqu_u, lingqu_u);
		// The claim button sits across the lower part of the 50..430 by 200..600 panel.
		lingqu.setBounds(110, 210, 240, 60);
		lingqu.addListener(listener);

		addActor(close); addActor(lingqu);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(dialog_bg, 50, 200, 380, 400);
		batch.draw(title_bg, 17, 510, 446, 130);
		batch.draw(dialog_title_present, 153, 575, 174, 54);
		batch.draw(diamond, 154, 380, 48, 48);
		
		// The scale is set on each draw because blue_font is a shared object whose scale other
		// code may change.
		blue_font.getData().setScale(1f);
		blue_font.draw(batch, "X 30", 254, 418);

		super.draw(batch, parentAlpha);
	}

}
