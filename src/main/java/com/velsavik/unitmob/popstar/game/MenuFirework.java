/*
 * Shows looping menu fireworks: one random-coloured burst and one of three sounds roughly every
 * 0.8 seconds, for as long as the actor stays on a stage. The constructor loads five particle
 * effect files and gives each its own pool. Each time act crosses the interval, it obtains an
 * effect from a randomly chosen pool, places it in the upper part of the screen, and appends it to
 * the live list. Draw advances and renders every live effect, then drops any that have finished.
 */
package com.velsavik.unitmob.popstar.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.velsavik.unitmob.popstar.Game;

public class MenuFirework extends Actor {

	/** 烟花粒子相关 */
	private float duration = 0.8f;
	private ParticleEffect effect_blue;
	private ParticleEffect effect_green;
	private ParticleEffect effect_purple;
	private ParticleEffect effect_red;
	private ParticleEffect effect_yellow;
	private ParticleEffectPool effectPool_blue;
	private ParticleEffectPool effectPool_green;
	private ParticleEffectPool effectPool_purple;
	private ParticleEffectPool effectPool_red;
	private ParticleEffectPool effectPool_yellow;
	/**
	 * Ordered snapshot array, so draw can remove finished effects while iterating over the
	 * snapshot that begin() returns.
	 */
	private SnapshotArray<PooledEffect> particleChildren = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);

	public MenuFirework() {
		// Zero size; the effects render at the positions set on them, not inside the actor's
		// bounds.
		setBounds(0, 0, 0, 0);

		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();

		// The second argument is the directory that holds the effect's images.
		effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));

		// Each pool starts with room for 1 free effect and keeps at most 5 freed effects.
		effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
		effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
		effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
		effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
	}

	private void showRandomParticleEffect() {
		PooledEffect effect = randomParticleEffectColor();
		// MathUtils.random(int, int) includes both ends: x falls in 40..440 and y in 570..760.
		effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
		particleChildren.add(effect);
	}

	private ParticleEffectPool.PooledEffect randomParticleEffectColor() {
		// Inclusive range 1..5, so every case can be picked and the fallback after the switch is
		// not reached.
		int random = MathUtils.random(1, 5);
		switch (random) {
		case 1:
			return effectPool_blue.obtain();
		case 2:
			return effectPool_green.obtain();
		case 3:
			return effectPool_purple.obtain();
		case 4:
			return effectPool_red.obtain();
		case 5:
			return effectPool_yellow.obtain();
		}
		return effectPool_blue.obtain();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// 烟花动画绘制
		PooledEffect[] particles = particleChildren.begin();
		int m = particleChildren.size;
		for (int i = 0; i < m; i++) {
			PooledEffect effect = particles[i];
			// Passing the frame delta here both updates and renders the effect, so particles
			// advance only while the actor is drawn.
			effect.draw(batch, Game.graphics.getDeltaTime());
			if (effect.isComplete()) {
				// Removal is by identity (true), so only this exact pooled instance is dropped.
				particleChildren.removeValue(effect, true);
			}
		}
		particleChildren.end();
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		duration += delta;
		if (duration >= 0.8f) {
			showRandomParticleEffect();
			randomPlaySound();
			// Reset to zero rather than subtracting 0.8, so leftover time is discarded. With delta
			// 0.3, bursts come every third act call, about 0.9 seconds apart.
			duration = 0;
		}
	}

	private void randomPlaySound() {
		// Inclusive 1..3, one case per fireworks sound.
		int random = MathUtils.random(1, 3);
		switch (random) {
		case 1:
			Game.player.playSound(Game.assets.sound_fireworks_01);
			break;
		case 2:
			Game.player.playSound(Game.assets.sound_fireworks_02);
			break;
		case 3:
			Game.player.playSound(Game.assets.sound_fireworks_03);
			break;
		}
	}

}
