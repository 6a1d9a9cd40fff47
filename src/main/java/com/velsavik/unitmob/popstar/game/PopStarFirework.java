/*
 * Shows queued fireworks during play. Each add(count) raises a pending total, and act releases one
 * random-coloured burst and sound per 0.6-second interval while that total is positive. Effects
 * come from five per-colour pools, are placed in the upper screen area, and live in a list that
 * draw advances, renders and prunes.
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

public class PopStarFirework extends Actor {

	/**
	 * Starts at the interval, and keeps growing while nothing is queued, so the first burst after
	 * an idle spell shows on the next act call.
	 */
	private float duration = 0.6f;
	/**
	 * Bursts still waiting to be shown.
	 */
	private int waitShowSum = 0;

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

	private SnapshotArray<PooledEffect> particleChildren = new SnapshotArray<PooledEffect>(true, 4,
			PooledEffect.class);

	public PopStarFirework() {
		// Zero size; effects render at their own positions rather than inside the actor's bounds.
		setBounds(0, 0, 0, 0);

		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();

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

	/**
	 * Adds count bursts to the queue. The value is not checked, so zero or negative counts hold
	 * off any display until the total rises above zero.
	 */
	public void add(int count) {
		// Example: add(3) while idle gives one burst at once, then two more about 0.6 seconds
		// apart.
		waitShowSum += count;
	}

	private void showRandomParticleEffect() {
		PooledEffect effect = randomParticleEffectColor();
		// Inclusive ranges: x 40..440, y 570..760.
		effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
		particleChildren.add(effect);
	}

	private ParticleEffectPool.PooledEffect randomParticleEffectColor() {
		// Inclusive 1..5, so one of the five colour pools is always chosen.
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
			// The frame delta both updates and renders the effect.
			effect.draw(batch, Game.graphics.getDeltaTime());
			if (effect.isComplete()) {
				particleChildren.removeValue(effect, true);
			}
		}
		particleChildren.end();
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		duration += delta;
		// At most one burst per act call, however long the frame was. With delta 2.0 and 3 queued,
		// one burst fires now and the next needs another 0.6 seconds.
		if (duration >= 0.6f && waitShowSum > 0) {
			showRandomParticleEffect();
			randomPlaySound();
			// Reset to zero, so any time beyond the interval is dropped.
			duration = 0;
			-- waitShowSum;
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
