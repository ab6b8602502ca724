package com.talraria.game.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a value with glyphs cut from one region, which holds the chars in equal cells, left to
 * right.
 */
public final class NumberLabel extends Actor {
	private final String chars;
	private final TextureRegion[] cells;
	private String value = "";

	public NumberLabel(TextureRegion region, String chars) {
		this.chars = chars;
		cells = region.split(region.getRegionWidth() / chars.length(), region.getRegionHeight())[0];
		setHeight(region.getRegionHeight());
	}

	public void setValue(String value) {
		this.value = value;
		setWidth(value.length() * cells[0].getRegionWidth());
	}

	public String getValue() {
		return value;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int i = 0; i < value.length(); i++) {
			batch.draw(cells[chars.indexOf(value.charAt(i))],
					getX() + i * cells[0].getRegionWidth(), getY());
		}
	}
}
