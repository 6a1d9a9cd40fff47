/*
 * Implements a full-screen dialog that offers diamonds for watching a reward ad, with a close
 * button and a get button as child actors. draw paints the shadow, panel, title, diamond icon and
 * text, and then calls super.draw so the buttons appear on top. One click listener tells the two
 * buttons apart by the actor it is attached to, and either button removes the dialog from its
 * parent.
 */
package com.velsavik.unitmob.popstar.game;

import android.os.Message;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.velsavik.unitmob.jlogic.backends.Utils;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.StarApplication;
import com.velsavik.unitmob.popstar.ads.AdHandler;
import com.velsavik.unitmob.popstar.ads.NetworkUtils;
import com.velsavik.unitmob.popstar.ads.adevents.RewardAdEvent;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

public class PopStarYouhun extends Group {
	
	private BitmapFont black_font;
	private Button close;
	private Button getBtn;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title;
	private Texture diamond;
	
	private ClickListener listener;
	public PopStarYouhun(){
		setBounds(0, 0, Game.width, Game.height);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg_gift;
		title_bg = Game.assets.dialog_title_bg;
		title = Game.assets.diamond_title;
		diamond = Game.assets.prop_diamond;
		initButton();
	}
	
	private void handleDiamonEvent() {
		
		// With a network connection, sends a reward-ad request to the Android handler and pauses
		// sound and the game screen while the ad shows. Without one, shows a toast posted to the
		// Android UI thread.
		if(NetworkUtils.isNetworkConnected(StarApplication.getApp())){
			Message msg = Message.obtain();
			msg.what = AdHandler.WHAT_AD_SHOW_REWARD_DIAMOND;
			msg.obj = RewardAdEvent.TAG;
			AdHandler.getHandler().sendMessage(msg);			
			Game.player.pause();
			Game.screen.setPause(true);
			AdEventSender.postAdEvent("getdiamond_ad_pv");
		}else{
			AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Utils.showToast(StarApplication.getApp(), R.string.network_check);
				}
			});
		}
		
		// Runs in both branches, so the dialog closes whether or not the ad was requested.
		this.remove();
	}
	
	private void initButton() {
		listener = new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// Uses the listener actor rather than the touched actor, because the one shared
				// listener is attached to both buttons.
				Actor target = event.getListenerActor();
				
				if(target == close){
					PopStarYouhun.this.remove();
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "diamond_close");
				}else if(target == getBtn){
					handleDiamonEvent();
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "diamond_get");
				}
			}
			
		};
		TextureRegionDrawable btnDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		// The same drawable is used for the up and down states, so the button does not change when
		// pressed.
		close = new Button(btnDrawable,btnDrawable);
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);
		addActor(close);
		
		btnDrawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		getBtn = new Button(btnDrawable,btnDrawable);
		getBtn.setBounds(110, 210, 260, 60);
		getBtn.addListener(listener);
		addActor(getBtn);
	}
	
	public void draw(Batch batch, float parentAlpha) {
		
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(dialog_bg, 50, 200, 380, 400);
		batch.draw(title_bg, 17, 510, 446, 130);
		batch.draw(title, 143, 575, 174, 54);
		batch.draw(diamond, 154, 380, 48, 48);
		
		black_font.getData().setScale(1f);
		// The reward amount shown here is fixed text.
		black_font.draw(batch, "X 30", 254, 418);
		black_font.getData().setScale(0.5f);
		// Wraps the description inside a 240-pixel width at half scale. Because the font is
		// shared, the scale is set before each draw.
		black_font.draw(batch, Utils.getResString(StarApplication.getApp(), R.string.diamonds_get_info), 130, 345, 240, Align.left, true);
		
		super.draw(batch, parentAlpha);
	}
	

	
}
