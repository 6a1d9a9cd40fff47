/*
 * Lays out the home menu's buttons and routes all their clicks through one ClickListener, which
 * compares the event's listener actor with each button. Starting or continuing a game removes the
 * home banner, and opening help reloads it. The sound toggle updates both the player and the saved
 * setting, and the optional gift actor opens the present dialog. Ad and banner calls move onto the
 * Android UI thread with runOnUiThread, and screen changes made from there go back to the game
 * thread through Game.app.postRunnable.
 */
package com.velsavik.unitmob.popstar.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.StarApplication;
import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.ads.NetworkUtils;
import com.velsavik.unitmob.popstar.ads.adevents.InterHomeAdEvent;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.analytics.EventConst;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;
import com.velsavik.unitmob.popstar.ui.HelpActivity;

public class MenuButton extends Group {
	private Button start, ctnu, help, sound;
	private Texture present;
	private ClickListener listener;
	private Actor presentActor;
	public MenuButton() {
		setBounds(0, 0, Game.width,
				Game.height);
		present = Game.assets.button_present;
		initButton();
	}
	/**
	 * With no network, the saved game continues at once. Otherwise, on the UI thread, the show
	 * event is posted. The home interstitial is then shown if it is loaded, or the continue screen
	 * is posted to the game thread if it is not. Another game interstitial is loaded in either
	 * case, and when the ad is shown this method does not switch screens itself.
	 */
	private void handleContinue() {
		if (!NetworkUtils.isNetworkConnected(StarApplication.getApp())) {
			PopStar.showScreen(PopStar.Mode_CtnuGame);
		} else {
			AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AdEventSender.postAdEvent(EventConst.EVENT_HOME_CONTINUE_AD_SHOW);
					//继续游戏inter广告
					if (isInterAdLoaded()) {
						AdManager.getIntance().showAd(AdManager.TYPE_AD_INTERSTITIAL, InterHomeAdEvent.TAG);
					} else {/* 继续操作*/
						Game.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								PopStar.showScreen(PopStar.Mode_CtnuGame);
							}
						});
					}
					AdManager.getIntance().loadGameInterAd();
				}
			});
		}
	}

	private boolean isInterAdLoaded() {
		return AdManager.getIntance().isAdLoaded(AdManager.TYPE_AD_INTERSTITIAL, InterHomeAdEvent.TAG);
	}

	private void removeHomeBannerAd() {
		AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AndroidLauncher.getInstance().removeHomeBannerAd();
			}
		});
	}

	private void resumeHomeBannerAd() {
		AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AndroidLauncher.getInstance().reloadBannerAd();
			}
		});
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// getListenerActor returns the button the listener was added to, not the child
				// that was hit, so the identity checks below match whole buttons.
				Actor actor = event.getListenerActor();
				if (actor == start) {
					PopStar.showScreen(PopStar.Mode_NewGame);
					// The screen changes first and the click is reported after it. The next game
					// interstitial is then preloaded on the UI thread.
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), EventConst.EVENT_HOME_NEWGAME);
					removeHomeBannerAd();
					AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							AdManager.getIntance().loadGameInterAd();
						}
					});
				} else if (actor == ctnu) {
					handleContinue();
					// These two events are sent once handleContinue returns, which may be before
					// its UI-thread work has run.
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), EventConst.EVENT_HOME_CONTINUE);
					AdEventSender.postAdEvent(EventConst.EVENT_HOME_CONTINUE_AD_PV);
					removeHomeBannerAd();
				} else if (actor == help) {
					HelpActivity.launch(AndroidLauncher.getInstance());
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), EventConst.EVENT_HOME_HELP);
					resumeHomeBannerAd();
				} else if (actor == sound) {
					// Button's own listener was added first, so the checked state is already
					// toggled here. Checked means sound on, since soundOnDrawable is the checked
					// image.
					if (sound.isChecked()) {
						Game.player.setEnabled(true);
						Game.player.playMusic(Game.assets.music_bgm);
						Game.setting.setPlayerEnabled(true);
					} else {
						Game.player.setEnabled(false);
						Game.player.stopMusic();
						Game.setting.setPlayerEnabled(false);
					}
				} else if (actor == presentActor) {
					getParent().addActor(Menu.present);
					AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), EventConst.EVENT_HOME_GIFT);
				}
			}
		};
		Drawable startDrawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.button_start));
		start = new Button(startDrawable, startDrawable);
		Drawable continueDrawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.button_ctnu));
		ctnu = new Button(continueDrawable, continueDrawable);
		Drawable helpDrawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.button_help));
		help = new Button(helpDrawable, helpDrawable);
		Drawable soundOffDrawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.button_sound_off));
		Drawable soundOnDrawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.button_sound_on));
		sound = new Button(soundOffDrawable, soundOffDrawable, soundOnDrawable);
		// Restores the saved sound state before any listener is added, so no music is started or
		// stopped here.
		if (Game.setting.isPlayerEnabled()) {
			sound.setChecked(true);
		}
		// The gift actor exists only when showPresent() is true at construction, and fadePresent
		// relies on it having been created.
		if (Game.setting.showPresent()) {
			presentActor = new Actor() {
                @Override
                public void draw(Batch batch, float parentAlpha) {
                    batch.draw(present, getX(), getY(), getWidth(), getHeight());
                }
            };
            // The two steps keep the centre fixed. Across, 370 + 104/2 = 422 and 380.5 + 83/2 =
            // 422; up, 440 + 94/2 = 487 and 449.5 + 75/2 = 487. The gift therefore pulses in
            // place, one second each way, forever.
            ParallelAction act1 = Actions.parallel(Actions.sizeTo(83, 75, 1), Actions.moveTo(380.5f, 449.5f, 1));
            ParallelAction act2 = Actions.parallel(Actions.sizeTo(104, 94, 1), Actions.moveTo(370, 440, 1));
            presentActor.addAction(Actions.forever(Actions.sequence(act1, act2)));
            presentActor.setBounds(370, 440, 104, 94);
            presentActor.addListener(listener);
            addActor(presentActor);
		}
		// Positions are in game units from the bottom-left. The two wide buttons share x 106 and
		// stand 100 apart; the two small ones share x 30 and stand 75 apart.
		start.setBounds(106, 400, 268, 71);
		ctnu.setBounds(106, 300, 268, 71);
		help.setBounds(30, 60, 64, 64);
		sound.setBounds(30, 135, 64, 64);
		start.addListener(listener);
		ctnu.addListener(listener);
		help.addListener(listener);
		sound.addListener(listener);
		addActor(start);
		addActor(ctnu);
		addActor(help);
		addActor(sound);
	}
	public void fadePresent() {
		presentActor.remove();
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
}
