/*
 * Bomb sprite scaled by depth, with one bomb type using an inverse scale.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class EnemyBomb extends BattleSprite {
	public EnemyBomb(BattleStage owner, int x, int y, SpriteType type) {
		super(owner, x, y, type);
	}

	@Override
	public void onFrame() {
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		float scale;
		if (getType() == SpriteType.ENEMY_BOMB2) {
			final float height = 400 - getOwner().getSpriteSize() / 2;
			// This simplifies to (400 - y) / (400 - size/2), so the scale grows as y decreases: it
			// is 1 at y = size/2 and 0 at y = 400.
			scale = (height - getY() + getOwner().getSpriteSize() / 2) / height;
		} else {
			final int top = 450;
			// All other bomb types scale from 0 at y = 450 to 1 at the lowest sprite position.
			scale = (float)(getY() - top) / (getOwner().getBottom() - top - getOwner().getSpriteSize() / 2);
		}
		
		sprite.draw(batch, screenX, screenY, scale);
	}

	@Override
	public boolean isLooping() {
		return false;
	}
}
