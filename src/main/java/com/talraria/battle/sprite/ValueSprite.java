/*
 * Sprite that carries an integer value for callers to read, drawn at full scale.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class ValueSprite extends BattleSprite {
	/**
	 * Set once at construction and only read through getValue.
	 */
	private int value;
	
	public ValueSprite(BattleStage owner, int x, int y, SpriteType type, int value) {
		super(owner, x, y, type);
		
		this.value = value;
	}

	@Override
	public void onFrame() {
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		sprite.draw(batch, screenX, screenY, 1);
	}

	@Override
	public boolean isLooping() {
		return false;
	}
	
	public int getValue() {
		return this.value;
	}
}
