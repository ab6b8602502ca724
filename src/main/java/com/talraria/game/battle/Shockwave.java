package com.talraria.game.battle;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

/**
 * A ring around (x, y) that grows to radius and fades.
 */
public final class Shockwave extends Effect {
	private final int x, y, radius;

	public Shockwave(int x, int y, int radius) {
		super(0.5f);
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	@Override
	public void draw(ShapeRenderer shapes) {
		shapes.set(ShapeType.Line);
		shapes.setColor(1, 1, 1, 1 - getProgress());
		shapes.circle(x, y, radius * getProgress());
	}
}
