/*
 * Bomb dropped by the support plane, scaled by its depth on the stage.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class PlaneBombSprite extends BattleSprite {
	public PlaneBombSprite(BattleStage owner, int x, int y) {
		super(owner, x, y, SpriteType.SUPORT_PLANE_BOMB);
	}

	@Override
	public void onFrame() {
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		// The scale runs from 0 at y = 450 to 1 at the lowest sprite position, the same band the
		// plane's target area covers.
		sprite.draw(batch, screenX, screenY, (float)(getY() - 450) / (getOwner().getBottom() - 450 - getOwner().getSpriteSize() / 2));
	}

	@Override
	public boolean isLooping() {
		return false;
	}
}
