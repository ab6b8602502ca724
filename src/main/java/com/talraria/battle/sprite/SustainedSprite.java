/*
 * Depth-scaled sprite whose looping flag stays on until deactivate is called.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class SustainedSprite extends BattleSprite {
	/**
	 * Returned by isLooping; once false it cannot be turned back on.
	 */
	private boolean active;
	
	public SustainedSprite(BattleStage battleStage, int x, int y,
			SpriteType type) {
		super(battleStage, x, y, type);
		this.active = true;
	}

	@Override
	public void onFrame() {
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		final int top = 450;
		// The scale runs from 0 at y = 450 to 1 at the lowest sprite position.
		sprite.draw(batch, screenX, screenY, (float)(getY() - top) / (getOwner().getBottom() - top - getOwner().getSpriteSize() / 2));
	}

	@Override
	public boolean isLooping() {
		return active;
	}
	
	public final void deactivate() {
		this.active = false;
	}
}
