/*
 * Runs the in-game top bar. It places the bomb, paint and rainbow prop buttons, a pause button and
 * two diamond buttons, draws the diamond counter, and shows a one-line prompt for the selected
 * prop. propType holds the selected prop; it is exposed through getPropType and cleared by
 * setPropTypeToNormal or reset. diamondAmount is a cached copy of Game.setting's diamond count,
 * reloaded by the constructor, reset, obtainDiamond and spendDiamond. That cached value drives
 * both the counter and the five-diamond checks made on click. When diamonds run short,
 * PopStar.youhun is added to the parent group.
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
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.StarApplication;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

public class PopStarProp extends Group {
    /**
     * Cached count shown by draw and used for the click checks; selecting a prop never deducts
     * diamonds, and only spendDiamond and obtainDiamond write the setting.
     */
    private long diamondAmount = 0l;
    private BitmapFont white_font;
    private Button bomb;
    private Button paint;
    private Button rainbow;
    private Button pause;
    private Button diamond;
    private Button add;
    private Texture diamond_bg;
    private PropPrompt prompt;
    private ClickListener listener;
    /**
     * Values of propType; prop_normal, 0, means no prop is selected.
     */
    public static final int prop_normal = 0;
    public static final int prop_bomb = 1;
    public static final int prop_paint = 2;
    public static final int prop_rainbow = 3;
    private int propType;
    public PopStarProp(){
        prompt = new PropPrompt();
        // The bar is 480 by 320 and placed at y 480, so a child at local y 195 lands at 675 in
        // parent coordinates.
        setBounds(0,480,480,320);
        diamondAmount = Game.setting.getDiamondAmount();
        white_font = Game.assets.white_font;
        diamond_bg = Game.assets.prop_diamond_bg;
        initButton();
    }


    public int getPropType() {
        return propType;
    }

    public void setPropTypeToNormal(){
        this.propType = PopStarProp.prop_normal;
    }

    private void initButton(){
        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                if(actor == bomb){
                    // Props only respond while the board still has live stars; the analytics event
                    // below is reported either way.
                    if(PopStar.starWorld.starsAlive()) {
                        // Bomb and paint toggle: a second click on the selected prop returns to
                        // normal and hides the prompt. Otherwise selection needs at least 5 cached
                        // diamonds, so with 4 the youhun group is shown instead.
                        if (propType == PopStarProp.prop_bomb) {
                            propType = PopStarProp.prop_normal;
                            fadePrompt();
                        } else if (diamondAmount >= 5) {
                            propType = PopStarProp.prop_bomb;
                            prompt.setDetails(getStr(R.string.prop_blast_star));
                            prompt.setX(50);
                            PopStar.score.fadePrompt();
                            addActor(prompt);
                        } else {
                            // addActor on the parent moves youhun to the top of the parent's
                            // children even if it is already shown.
                            getParent().addActor(PopStar.youhun);
                        }
                    }
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"game_bomb");
                }else if(actor == paint){
                    if(PopStar.starWorld.starsAlive()){
                        if(propType == PopStarProp.prop_paint){
                            propType = PopStarProp.prop_normal;
                            fadePrompt();
                        }else if(diamondAmount>=5) {
                            propType = PopStarProp.prop_paint;
                            prompt.setDetails(getStr(R.string.prop_select_star));
                            prompt.setX(50);
                            PopStar.score.fadePrompt();
                            addActor(prompt);
                        }else{
                            getParent().addActor(PopStar.youhun);
                        }
                    }
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"game_paint");
                }else if(actor == rainbow){
                    // Rainbow does not toggle: with 5 or more cached diamonds it selects itself,
                    // shows the prompt and calls rainbowClearStars straight from the click
                    // handler.
                    if(PopStar.starWorld.starsAlive()) {
                        if (diamondAmount >= 5) {
                            propType = PopStarProp.prop_rainbow;
                            prompt.setDetails(getStr(R.string.prop_rotate_cost));
                            prompt.setX(50);
                            PopStar.score.fadePrompt();
                            addActor(prompt);
                            PopStar.starWorld.rainbowClearStars();
                        } else {
                            getParent().addActor(PopStar.youhun);
                        }
                    }
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"game_arrow");
                }else if(actor == pause){
                    Game.onBackPressed();
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"game_pause");
                }else if(actor == diamond){
                    // The diamond icon and the add button do the same thing and report the same
                    // event name.
                    getParent().addActor(PopStar.youhun);
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"game_diamond");
                }else if(actor == add){
                    getParent().addActor(PopStar.youhun);
                    AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(),"game_diamond");
                }
            }
        };
        Drawable d = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_bomb));
        bomb = new Button(d,d);
        bomb.addListener(listener);
        bomb.setBounds(291,110,48,48);
        addActor(bomb);

        d = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_paint));
        paint = new Button(d,d);
        paint.addListener(listener);
        paint.setBounds(354,110,48,48);
        addActor(paint);

        d = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_rainbow));
        rainbow = new Button(d,d);
        rainbow.addListener(listener);
        rainbow.setBounds(417,110,48,48);
        addActor(rainbow);

        d = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_pause));
        pause = new Button(d,d);
        pause.addListener(listener);
        pause.setBounds(32,110,48,48);
        addActor(pause);

        d = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_diamond));
        diamond = new Button(d,d);
        diamond.addListener(listener);
        diamond.setBounds(310,195,48,48);
        addActor(diamond);

        d = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_add));
        add = new Button(d,d);
        add.addListener(listener);
        add.setBounds(430,195,48,48);
        addActor(add);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn before super.draw, outside the group's transform, so 315,675 are parent
        // coordinates matching the diamond button's local 310,195 shifted by the bar's y of 480;
        // the count text at y 710 is likewise in parent coordinates.
        batch.draw(diamond_bg,315,675,155,48);
        super.draw(batch,parentAlpha);
        // The scale is set on the shared white font every frame because PropPrompt draws with the
        // same font at scale 1.
        white_font.getData().setScale(0.9f);
        String amount = ""+diamondAmount;
        // The x moves 10 left per digit: a count of 7 draws at 390, and a count of 125 draws at
        // 370.
        white_font.draw(batch,amount,400-amount.length()*10,710);
    }

    /**
     * remove() does nothing when the prompt is not attached, so reset and the toggle branches can
     * call this unconditionally.
     */
    public void fadePrompt(){
        prompt.remove();
    }

    /**
     * Reloads the stored count before adding, so a value written elsewhere is not overwritten by a
     * stale cache: with 12 stored, adding 3 saves 15.
     */
    public void obtainDiamond(int amount){
        diamondAmount = Game.setting.getDiamondAmount();
        diamondAmount += amount;
        Game.setting.setDiamondAmount(diamondAmount);
    }

    /**
     * Reloads the stored count, then deducts and saves only when it covers the cost. With 12
     * stored, a cost of 5 saves 7 and returns true. With 3 stored, nothing is written, youhun is
     * shown and false is returned. The bar must be attached, since getParent() is dereferenced.
     */
    public boolean spendDiamond(int cost){
        diamondAmount = Game.setting.getDiamondAmount();
        if(diamondAmount>=cost) {
            diamondAmount -= cost;
            Game.setting.setDiamondAmount(diamondAmount);
            return true;
        }else {
            getParent().addActor(PopStar.youhun);
            return false;
        }
    }

    /**
     * Refreshes the cached count from the setting, clears the selected prop and hides its prompt.
     */
    public void reset(){
        diamondAmount = Game.setting.getDiamondAmount();
        propType = prop_normal;
        fadePrompt();
    }

    /**
     * Inner class so it can draw with the enclosing bar's white_font; as a child of the bar, its x
     * of 50 and fixed y of 65 are local, which is 545 in parent coordinates.
     */
    class PropPrompt extends Actor{
        private String details = "";
        @Override
        public void draw(Batch batch, float parentAlpha) {
            white_font.getData().setScale(1f);
            white_font.draw(batch,details,getX(),65);
        }

        public void setDetails(String details){
            this.details = details;
        }
    }

    public String getStr(int id) {
        return Utils.getResString(StarApplication.getApp(),id);
    }
}
