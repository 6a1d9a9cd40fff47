/*
 * Keeps the score, best score, level and target for a round of the game, draws them, and stages
 * the actors that announce points, leftover-star rewards, level clears and the next level.
 * updateScore adds points for each pop and showSurplus adds the end-of-level bonus. nextLevel's
 * slide-out then calls start, which either raises the level and regrows the grid through
 * PopStar.starWorld or adds PopStar.over. The inner prompt actors read the outer fields directly,
 * and all text uses one shared white font whose scale is set before each draw. Progress is read
 * from and written to Game.setting.
 */
package com.velsavik.unitmob.popstar.game;

import android.os.Message;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.velsavik.unitmob.jlogic.backends.Utils;
import com.velsavik.unitmob.popstar.Game;
import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.StarApplication;
import com.velsavik.unitmob.popstar.ads.AdHandler;
import com.velsavik.unitmob.popstar.ads.adevents.InterGameAdEvent;
import com.velsavik.unitmob.popstar.analytics.AdEventSender;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

/**
 * 游戏分数、等级、最高分等显示在这里。
 */
public class PopStarScore extends Actor {

	/** 当前分数 */
	private long score = 0;
	/**最高分数*/
	private long bestScore = 0;
	/** 目标分数 */
	private long target = 0;
	/** 当前等级 */
	private int level = 0;
	/**分数每次增加一个数字，动画显示用得*/
	private long shownScore = 0;
	/**剩余星星个数*/
	private int surplus = 0;
	/**剩余奖励分*/
	private int awardScore = 0;
	/**本次消除的星星个数*/
	private int findStarSum = 0;
	
	/**
	 * Created once, then added to or removed from this actor's parent as needed. Their draw
	 * methods read this object's fields, so they always show current values.
	 */
	private HitPrompt hitPrompt;
	private SurplusPrompt surplusPrompt;
	private LevelPrompt levelPrompt;
	private TargetPrompt targetPrompt;
	private LevelClear levelClear;
	private Prompt prompt;
	
	private BitmapFont white_font;
	
	public PopStarScore(){
		hitPrompt = new HitPrompt();
		surplusPrompt = new SurplusPrompt();
		levelPrompt = new LevelPrompt();
		targetPrompt = new TargetPrompt();
		levelClear = new LevelClear();
		prompt = new Prompt();
		white_font = Game.assets.white_font;
		// With zero size this actor has no touch area; it only draws text at fixed screen
		// coordinates.
		setBounds(0, 0, 0, 0);
	}

	/**
	 * 加载存档分数、等级、目标分数
	 */
	public void loadSaveData() {
		level = Game.setting.getSaveLevel();
		score = Game.setting.getSaveScore();
		// shownScore starts equal to score so a restored score does not count up from zero.
		shownScore = Game.setting.getSaveScore();
		// Level 1 has a fixed target of 1000. Later levels use 10·L² + 1950·L − 1440, so level 2
		// needs 40 + 3900 − 1440 = 2500 and level 3 needs 4500. The same rule is repeated in start
		// and forcedPass.
		if (level == 1) {
			target = 1000;
		} else {
			target = ((level * 10 * level) + (level * 1950) - 1440);
		}
	}

	/**
	 * 保存分数
	 */
	public void saveData() {
		Game.setting.saveScore(score);
	}

	public void nextLevelComplete() {
		// Stores the score with saveLastScore, which is the value forcedPass reads back with
		// getLastScore.
		Game.setting.saveLastScore(score);
		Game.setting.saveLevel(level);
	}

	public void draw(Batch batch, float parentAlpha) {
		// Labels draw at 0.8 scale and the score at full scale. The font is shared, so the scale
		// is set back to 1 before the last draw.
		white_font.getData().setScale(0.8f);
		white_font.draw(batch, getStr(R.string.history_best) + bestScore, 120, 770);
		white_font.draw(batch, getStr(R.string.level) + level, 20, 710);
		white_font.draw(batch, getStr(R.string.target) + target, 145, 710);
		white_font.getData().setScale(1f);
		white_font.draw(batch, shownScore + "", 120, 630);
	}

	public void act(float delta) {
		super.act(delta);

		// Counts the shown score toward the real one, 40 per frame while more than 60 behind and
		// then 1 per frame. For example, from 0 to 200 it goes 0, 40, …, 160 and then single steps
		// to 200.
		if(shownScore+60<score){
			shownScore += 40;
		}else if(shownScore < score){
			shownScore += 1	;
		}else {
			shownScore = score;
		}
	}
	
	/**
	 * 更新分数
	 */
	public void updateScore(int findStarSum) {
		
		PopStar.prop.fadePrompt();
		
		this.findStarSum = findStarSum;
		
		// Points grow with the square of the group size: 5 stars give 5·5·5 = 125 and 10 stars
		// give 500.
		score = score + findStarSum * findStarSum * 5;

		if (score >= target) {
			// levelClear is added only once per level. Once it has a parent, later pops past the
			// target skip both it and the sound. Adding it right after starWorld puts it just
			// above the grid in draw order, and its setParent override starts its flash.
			if(levelClear.getParent() == null){
				getParent().addActorAfter(PopStar.starWorld, levelClear);
				Game.player.playSound(Game.assets.sound_nextgame);
			}
			
		}
		getParent().addActor(hitPrompt);
	}
	
	/**
	 * 剩余星星提示跟奖励提示
	 */
	public void showSurplus(int surplus){
		this.surplus = surplus;
		// Bonus is given only for fewer than 10 stars left: 0 left gives 2000, 3 left gives 2000 −
		// 180 = 1820, and 9 left gives 380.
		if(surplus < 10){
			this.awardScore = 2000-surplus*surplus*20;
			score = score + awardScore;
		}else{
			awardScore = 0;
		}
		
		RunnableAction setClear = Actions.run(new Runnable() {
			@Override
			public void run() {
				PopStar.starWorld.clearAll();
			}
		});
		
		// Clearing first discards any slide still running, so the prompt always starts from the
		// right edge. When the 0.4 s slide ends, the board is cleared.
		surplusPrompt.clearActions();
		surplusPrompt.setPosition(Game.width, 0);
		surplusPrompt.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4f),setClear));
		getParent().addActor(surplusPrompt);
	}
	public void nextLevel(){
		RunnableAction start = Actions.run(new Runnable() {
			@Override
			public void run() {
				start();
				surplusPrompt.remove();
			}
		});
		
		surplusPrompt.clearActions();
		// With fewer than 15 stars left the prompt waits 1.1 − 0.08·surplus seconds before sliding
		// out, so 5 left waits 0.7 s. The start runnable begins the next level or the game-over
		// screen.
		if(surplus < 15){
			surplusPrompt.addAction(Actions.sequence(Actions.delay(1.1f-surplus*0.08f),
					Actions.moveTo(-Game.width, 0, 0.4f),start));
		}else{
			surplusPrompt.addAction(Actions.sequence(
					Actions.moveTo(-Game.width, 0, 0.4f),start));
		}
		getParent().addActor(surplusPrompt);
	}
	
	
	public void checkAndshowInterAd(){
			// On a first run the ad request waits until the cleared level is 3 or more; otherwise
			// any level from 1 up triggers it. The request goes to the Android handler as a
			// message rather than as a direct call.
			if(Game.setting.isFirstRun()){
				if(level >= 3){
					AdEventSender.postAdEvent("pass_inter_ad_pv");
					
					Message msg = Message.obtain();
					msg.what = AdHandler.WHAT_AD_SHOW_INTER_GAME;
					msg.obj = InterGameAdEvent.TAG;
					AdHandler.getHandler().sendMessage(msg);
				}
			}else{
				if(level>=1){
					AdEventSender.postAdEvent("pass_inter_ad_pv");
					
					Message msg = Message.obtain();
					msg.what = AdHandler.WHAT_AD_SHOW_INTER_GAME;
					msg.obj = InterGameAdEvent.TAG;
					AdHandler.getHandler().sendMessage(msg);
				}
			}
	}
	
	/**
	 * 开始游戏
	 */
	public void start() {

		// Hides the prompts held by PopStar.score and PopStar.prop and the level-clear badge
		// before either branch adds new actors.
		PopStar.score.fadePrompt();
		PopStar.prop.fadePrompt();
		levelClear.remove();
		bestScore = Game.setting.getBestScore();
		if (score >= target) {
			
			// Reports the larger of score and the stored best, because bestScore is only updated
			// at the end of this method.
			AnaltyticsImpl.reportGameData(score, level, target, score > bestScore ? score : bestScore);
			
			// The level here is still the one just cleared, since the increment follows.
			checkAndshowInterAd();
			
			level = level + 1;
			if (level == 1) {
				target = 1000;
			} else {
				target = ((level * 10 * level) + (level * 1950) - 1440);
			}
			
			// Runs last in targetPrompt's sequence, so the new grid appears only after both
			// prompts have left the screen.
			RunnableAction start = Actions.run(new Runnable() {
				@Override
				public void run() {
					PopStar.starWorld.birthGridStar();
					levelPrompt.remove();
					targetPrompt.remove();
				}
			});
			RunnableAction ready = Actions.run(new Runnable() {
				@Override
				public void run() {
					Game.player.playSound(Game.assets.sound_readygo);
				}
			});
			
			levelPrompt.clearActions();
			levelPrompt.setPosition(Game.width, 0);
			// In 0.4 s, held 1.1 s, out 0.4 s: 1.9 s in all.
			levelPrompt.addAction(Actions.sequence(
					Actions.moveTo(0, 0, 0.4f,Interpolation.pow2In),
					Actions.delay(1.1f),
					Actions.moveTo(-Game.width, 0, 0.4f,Interpolation.pow2Out)
					));
			getParent().addActor(levelPrompt);
			
			targetPrompt.setPosition(Game.width, 0);
			targetPrompt.clearActions();
			// Trails levelPrompt by 0.4 s and plays the ready sound once on screen. Its 2.0 s
			// total ends after levelPrompt is gone, and then the grid is regrown.
			targetPrompt.addAction(Actions.sequence(Actions.delay(0.4f),
					Actions.moveTo(0, 0, 0.4f,Interpolation.pow2In),
					ready,Actions.delay(0.8f),
					Actions.moveTo(-Game.width, 0, 0.4f,Interpolation.pow2Out),start));
			getParent().addActor(targetPrompt);
			
		} else {
			AnaltyticsImpl.reportGameData(score, level, target, score > bestScore ? score : bestScore);
			AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), "gameover");
			// A failed target resets the saved level to 0 before the game-over actor is shown.
			Game.setting.saveLevel(0);
			getParent().addActor(PopStar.over);
		}

		// Runs after both branches, so a game-over score can still become the new best.
		if (score > bestScore) {
			Game.setting.saveBestScore(score);
			bestScore = score;
		}
	}
	
	/**
	 * 强制通关。<br>
	 * 到了通关分数，会显示下一关。
	 */
	public void forcedPass() {
		// Below level 2 everything is zeroed, so start sees 0 ≥ 0 and moves to level 1 with target
		// 1000. Otherwise the last saved score and the previous level are restored. For example,
		// level 3 becomes level 2 with target 2500, and start moves back to level 3 if that score
		// reaches 2500.
		if (level < 2) {
			level = 0;
			score = 0;
			target = 0;
		} else {
			score = Game.setting.getLastScore();
			level = level - 1;
			if (level == 1) {
				target = 1000;
			} else {
				target = ((level * 10 * level) + (level * 1950) - 1440);
			}
		}
		start();
	}
	
	public void fadePrompt(){
		hitPrompt.remove();
	}

	/**
	 * Puts the counters back to zero and stops and detaches the prompt actors so nothing from an
	 * earlier game keeps animating.
	 */
	public void reset(){
		bestScore = Game.setting.getBestScore();
		score = 0;
		target = 0;
		level = 0;
		shownScore = 0;
		hitPrompt.clearActions();
		hitPrompt.remove();
		surplusPrompt.clearActions();
		surplusPrompt.remove();
		levelPrompt.clearActions();
		levelPrompt.remove();
		targetPrompt.clearActions();
		levelClear.clearActions();
		levelClear.remove();
		prompt.clearActions();
		prompt.remove();
	}
	
	public void showPrompt(){
		// Only pops of 5 or more stars get the combo prompt, with fireworks scaled by 1.2 and
		// truncated: 7 stars give 8.
		if(findStarSum>4){
			getParent().addActor(prompt);
			PopStar.firework.add((int)(findStarSum*1.2f));
		}
	}
	
	/**
	 * 消除多少可以得多少奖励分
	 */
	class HitPrompt extends Actor{
		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1f);
			// Recomputes the same n·n·5 points as updateScore from the stored findStarSum.
			String resString = Utils.getResString(StarApplication.getApp(), R.string.pop_per_result, ""+findStarSum*findStarSum*5, ""+findStarSum);
			white_font.draw(batch, resString, 35, 545);
		}
	}
	/**
	 * 剩下多少星 提示
	 */
	class SurplusPrompt extends Actor{
		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1f);
			String resString = Utils.getResString(StarApplication.getApp(), R.string.reward, ""+awardScore, ""+surplus);
			// Uses getX so the text follows the slide actions set in showSurplus and nextLevel.
			white_font.draw(batch, resString, getX()+30, 460);
		}
	}
	/**
	 * 第几关提示
	 */
	class LevelPrompt extends Actor{
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1f);
			white_font.draw(batch, getStr(R.string.level2)+level, getX()+150, 460);
		}
	}
	/**
	 * 目标提示
	 */
	class TargetPrompt extends Actor{
		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1f);
			white_font.draw(batch, getStr(R.string.target_score)+target, getX()+150, 380);
		}
	}
	
	class LevelClear extends Actor{

		private Color color;
		private Texture levelClear = Game.assets.prompt_level_clear;
		public LevelClear(){
			
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Saves the batch tint, draws with this actor's color so fade actions show, then
			// restores the tint so later draws are unaffected.
			color = batch.getColor();
			batch.setColor(getColor());
			batch.draw(levelClear, getX(), getY(), getWidth(), getHeight());
			batch.setColor(color);
		}
		
		@Override
		protected void setParent(Group parent) {
			super.setParent(parent);
			// setParent is also called with null on removal. This check runs the animation only
			// when the badge is added: four quick blinks, then a shrink to 130×80 at the top
			// right.
			if(parent!=null){
				clearActions();
				setSize(260, 160);
				setPosition(110, 320);
				addAction(Actions.sequence(
						Actions.fadeIn(0.1f),
						Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f),Actions.fadeIn(0.04f))),
						Actions.parallel(Actions.moveTo(310, 515, 0.3f,Interpolation.pow2In),Actions.sizeTo(130, 80, 0.3f))));
			}
		}
		
	}
	
	class Prompt extends Actor{
		
		private Color color;
		private Texture prompt;
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			color = batch.getColor();
			batch.setColor(getColor());
			batch.draw(prompt, getX(), getY(), getWidth(), getHeight());
			batch.setColor(color);
		}
		
		@Override
		protected void setParent(Group parent) {
			super.setParent(parent);
			if(parent!=null){
				clearActions();
				RunnableAction action = Actions.run(new Runnable() {
					@Override
					public void run() {
						// Each variant ends with this step, so the prompt removes itself after
						// fading out.
						remove();
					}
				});
				// The random value is 1 to 3 inclusive, and each case picks a texture, starting
				// size, target box and combo sound.
				int random = MathUtils.random(1, 3);
				switch (random) {
				case 1:
					setSize(Game.width, 236);
					setPosition(0, 282);
					prompt = Game.assets.prompt_diaozhatian;
					addAction(Actions.sequence(Actions.fadeIn(0.1f),Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f),Actions.fadeIn(0.04f))),
							Actions.parallel(Actions.moveTo(51, 307, 0.3f),Actions.sizeTo(378, 186, 0.3f)),
							Actions.fadeOut(0.5f),action));
					Game.player.playSound(Game.assets.sound_combo_3);
					break;
				case 2:
					setSize(Game.width, 300);
					setPosition(0, 250);
					prompt = Game.assets.prompt_niub;
					addAction(Actions.sequence(Actions.fadeIn(0.1f),Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f),Actions.fadeIn(0.04f))),
							Actions.parallel(Actions.moveTo(94, 307, 0.3f),Actions.sizeTo(292, 186, 0.3f)),Actions.fadeOut(0.5f),action));
					Game.player.playSound(Game.assets.sound_combo_2);
					break;
				case 3:
					prompt = Game.assets.prompt_zhan;
					setSize(Game.width, 356);
					setPosition(0, 222);
					addAction(Actions.sequence(Actions.fadeIn(0.1f),
							Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f),Actions.fadeIn(0.04f))),
							Actions.parallel(Actions.moveTo(114, 307, 0.3f),Actions.sizeTo(252, 186, 0.3f)),
							Actions.fadeOut(0.5f),action));
					Game.player.playSound(Game.assets.sound_combo_1);
					break;
				}
				
			}
		}
		
	}
	
	public String getStr(int resId){
		// Looks up an Android string resource through the application context.
		return Utils.getResString(StarApplication.getApp(), resId);
	}
	
}
