/*
 * Shows the game-over dialog as a full-screen overlay that paints its own shadow, panel, title and
 * two texts, and holds a close button and a continue button. One shared ClickListener tells the
 * buttons apart by the listener actor. Close detaches the overlay and returns to the menu.
 * Continue either posts a reward-ad request to the ad handler or, when offline, shows a network
 * toast. Textures and the shared black font are read from Game.assets in the constructor, so they
 * must be loaded before the dialog is built.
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
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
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

public class PopStarOver extends Group {
    private Texture shadow;
    private Texture over_bg;
    private Texture title;
    /**
     * Field initializers run before the constructor body, so both strings are resolved once per
     * instance through getStr; an existing dialog keeps the text it was built with.
     */
    private String text_1 = getStr(R.string.continue_pass);
    private String text_2 = getStr(R.string.challenge_need_diamonds);
    private BitmapFont black_font;
    private Button close;
    private Button keep;
    private ClickListener listener;

    public PopStarOver() {
        setBounds(0, 0, Game.width, Game.height);
        black_font = Game.assets.black_font;
        shadow = Game.assets.dialog_shadow;
        over_bg = Game.assets.dialog_bg_unpass;
        title = Game.assets.dialog_over_title;
        initButton();
    }

    /**
     * Detaches the dialog from its parent before the menu screen is shown; the close branch
     * reports its analytics event only after this returns.
     */
    public void quitCurrentGame(){
        this.remove();
        Menu.showScreen();
    }

    private void initButton() {
        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // getListenerActor returns the button the listener was added to, which is why one
                // listener instance can serve both buttons by identity comparison.
                Actor actor = event.getListenerActor();
                if (actor == close) {
                    quitCurrentGame();
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "gameover_close");
                } else if (actor == keep) {
                    // Input callbacks run on the rendering thread, so the toast is posted to the
                    // Android UI thread instead of being shown directly.
                    if (!NetworkUtils.isNetworkConnected(StarApplication.getApp())) {
                        AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.showToast(StarApplication.getApp(), R.string.network_check);
                            }
                        });
                    } else {
                        // Message.obtain reuses a pooled message; the tag and the what code tell
                        // AdHandler which reward flow to start, and the dialog stays attached
                        // while the ad is requested.
                        Message m = Message.obtain();
                        m.obj = RewardAdEvent.TAG;
                        m.what = AdHandler.WHAT_AD_SHOW_REWARD_CONTINUE;
                        AdHandler.getHandler().sendMessage(m);
                        AdEventSender.postAdEvent("gameover_ad_pv");
                    }
                    // Reached in both the offline and online branches, so every continue click is
                    // counted.
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "gameover_continue");
                }
            }
        };
        Drawable d = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(d, d);
        // Coordinates are y-up from the bottom-left: the 48-pixel close button at 405,470 overlaps
        // the top-right corner of the panel drawn from 50,120 to 430,490.
        close.setBounds(405, 470, 48, 48);
        close.addListener(listener);
        addActor(close);
        d = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_continue_pass));
        keep = new Button(d, d);
        keep.setBounds(134, 145, 200, 70);
        keep.addListener(listener);
        addActor(keep);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, 0, 0, Game.width, Game.height);
        batch.draw(over_bg, 50, 120, 380, 370);
        batch.draw(title, 103, 380, 274, 228);
        // The scale lives in the font data shared through Game.assets.black_font, so it is set
        // right before each text, and after draw returns the font is left at 0.6.
        black_font.getData().setScale(1.1f);
        black_font.draw(batch, text_1, 80, 360, 350, Align.left, true);
        // Children are drawn between the two texts, so the first text sits under the buttons and
        // the second text is painted over them.
        super.draw(batch, parentAlpha);
        black_font.getData().setScale(0.6f);
        black_font.draw(batch, text_2, 80, 255, 370, Align.left, true);

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
    }

    public String getStr(int id) {
        return Utils.getResString(StarApplication.getApp(),id);
    }
}
