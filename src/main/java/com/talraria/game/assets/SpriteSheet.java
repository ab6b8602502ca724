package com.talraria.game.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One texture cut into rows of equal frames. The frames are flipped for the battle's y-down
 * camera; draw shows the current row and frame.
 */
public final class SpriteSheet {
	private final TextureRegion[][] frames;
	private int row;
	private int frameIndex;

	public SpriteSheet(Texture texture, int rows, int frameCount) {
		frames = TextureRegion.split(texture, texture.getWidth() / frameCount,
				texture.getHeight() / rows);
		for (TextureRegion[] line : frames) {
			for (TextureRegion frame : line) {
				frame.flip(false, true);
			}
		}
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	public int getFrameCount() {
		return frames[row].length;
	}

	/**
	 * Draws the current frame centred on (x, y) at the given scale.
	 */
	public void draw(SpriteBatch batch, float x, float y, float scale) {
		TextureRegion frame = frames[row][frameIndex];
		float width = frame.getRegionWidth() * scale;
		float height = frame.getRegionHeight() * scale;
		batch.draw(frame, x - width / 2, y - height / 2, width, height);
	}
}
