/*
 * Shows the pause dialog as a full-screen overlay whose attachment drives the game's pause state.
 * setParent pauses the player and sets the screen's pause flag when the dialog is added to a
 * group, and undoes both when it is removed. Its four buttons share one ClickListener that
 * compares the listener actor. The close button and both continue buttons only detach the dialog
 * and request an interstitial load. The back button pauses the screen, detaches the dialog, opens
 * the menu, then re-adds the home banner on the UI thread. Every branch reports a click event for
 * analytics.
 */
package com.velsavik.unitmob.popstar.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

public class PopStarPause extends Group {
    private Texture shadow;
    private Texture pause_bg;
    private Texture title_bg;
    private Texture title_pause;
    private Button close;
    private Button back;
    private Button keep_circle;
    private Button keep;
    private ClickListener listener;

    public PopStarPause(){
        setBounds(0,0,Game.width,Game.height);
        shadow = Game.assets.dialog_shadow;
        pause_bg = Game.assets.dialog_bg;
        title_bg = Game.assets.dialog_title_bg;
        title_pause = Game.assets.dialog_title_pause;
        initButton();
    }

    private void initButton(){
        listener = new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                // The close, round continue and continue buttons behave the same apart from the
                // analytics label; remove() alone resumes play because it triggers
                // setParent(null).
                if(actor == close){
                    remove();
                    AdManager.getIntance().loadFBInterAd(AndroidLauncher.getInstance(),false);
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"pause_close");
                }else if(actor == keep_circle){
                    remove();
                    AdManager.getIntance().loadFBInterAd(AndroidLauncher.getInstance(),false);
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"pause_continue");
                }else if(actor == keep){
                    remove();
                    AdManager.getIntance().loadFBInterAd(AndroidLauncher.getInstance(),false);
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"pause_continue");
                }else if(actor == back){
                    // Called before remove(), which then runs setParent(null) and so resumes the
                    // player and clears the screen's pause flag before the menu is shown.
                    Game.screen.pause();
                    remove();
                    Menu.showScreen();
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"pause_home");
                    resumeHomeBannerAd();
                }
            }
        };
        Drawable d = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(d,d);
        close.setBounds(320,490,48,48);
        close.addListener(listener);
        addActor(close);
        d = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_back));
        back = new Button(d,d);
        back.setBounds(65,215,164,64);
        back.addListener(listener);
        addActor(back);
        d = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep_circle));
        keep_circle = new Button(d,d);
        keep_circle.setBounds(170,300,140,140);
        keep_circle.addListener(listener);
        addActor(keep_circle);
        d = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep));
        keep = new Button(d,d);
        keep.setBounds(251,215,164,64);
        keep.addListener(listener);
        addActor(keep);
    }

    /**
     * Posted to the Android UI thread because click handlers run on the rendering thread and
     * addHomeBannerAd is an activity call.
     */
    public void resumeHomeBannerAd(){
        AndroidLauncher.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AndroidLauncher.getInstance().addHomeBannerAd();
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The panel textures are painted before super.draw so the buttons appear over them; the
        // close button at 320,490 sits on the title strip, which is drawn from y 430 to 560.
        batch.draw(shadow,0,0,Game.width,Game.height);
        batch.draw(pause_bg,50,200,380,300);
        batch.draw(title_bg,17,430,446,130);
        batch.draw(title_pause,185,495,110,54);
        super.draw(batch,parentAlpha);
    }

    /**
     * scene2d calls setParent with the new group when the dialog is added and with null when it is
     * removed, so adding it pauses play and removing it resumes play.
     */
    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        if(parent==null){
            Game.player.resume();
            Game.screen.setPause(false);
        }else{
            Game.player.pause();
            Game.screen.setPause(true);
        }
    }
}
