package com.talraria.game.battle;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * A short effect drawn with shapes over the battle field. It starts on its first update and ends
 * after its duration.
 */
public abstract class Effect {
	private final float duration;
	private float time;
	private boolean started;

	protected Effect(float duration) {
		this.duration = duration;
	}

	protected void onStart() {
	}

	public abstract void draw(ShapeRenderer shapes);

	public final void update(float delta) {
		if (!started) {
			started = true;
			onStart();
		}
		time += delta;
	}

	/**
	 * From 0 when the effect starts to 1 when it ends.
	 */
	protected final float getProgress() {
		return Math.min(time / duration, 1);
	}

	public final boolean isFinished() {
		return time >= duration;
	}
}
