/*
 * Clips a fixed region to progress/max of its size and draws only that part at the actor's
 * position. Nothing is drawn until setProgress has been called once.
 */
package com.talraria.game.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws progress/max of its region: the left part when horizontal, else the bottom part.
 */
public final class ProgressBar extends Actor {
	private final TextureRegion region;
	private final int max;
	private final boolean horizontal;
	private TextureRegion shown;

	public ProgressBar(TextureRegion region, int max, boolean horizontal) {
		this.region = region;
		this.max = max;
		this.horizontal = horizontal;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setProgress(int progress) {
		int width = region.getRegionWidth();
		int height = region.getRegionHeight();
		if (horizontal) {
			// Uses integer math: width 200, max 3 and progress 2 give 200 * 2 / 3 = 133 pixels.
			// The vertical case keeps the bottom part by starting the clip at height minus the
			// shown height.
			shown = new TextureRegion(region, 0, 0, width * progress / max, height);
		} else {
			shown = new TextureRegion(region, 0, height - height * progress / max, width,
					height * progress / max);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (shown != null) {
			batch.draw(shown, getX(), getY());
		}
	}
}
