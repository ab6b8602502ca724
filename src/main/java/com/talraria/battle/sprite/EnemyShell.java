/*
 * Enemy shell sprite scaled by depth from y = 650, with a floor on its size.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class EnemyShell extends BattleSprite {
	public EnemyShell(BattleStage owner, int x, int y, SpriteType type) {
		super(owner, x, y, type);
	}

	@Override
	public void onFrame() {
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		final int top = 650;
		float scale = (float)(getY() - top) / (getOwner().getBottom() - top - getOwner().getSpriteSize() / 2);
		// Shells above about y = 650 would shrink toward or below zero, so 0.4 is the smallest
		// size drawn.
		if (scale < 0.4f) {
			scale = 0.4f;
		}
		sprite.draw(batch, screenX, screenY, scale);
	}

	@Override
	public boolean isLooping() {
		return false;
	}
}
