/*
 * Projectile sprite whose scale grows with y over a fixed 200-pixel span.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class ProjectileSprite extends BattleSprite {
	public ProjectileSprite(BattleStage owner, int x, int y, SpriteType type) {
		super(owner, x, y, type);
	}

	@Override
	public void onFrame() {
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		// The scale is 0 at y = 450 and 1 at y = 650, for example 0.5 at y = 550. Below 650 it
		// keeps growing past 1.
		sprite.draw(batch, screenX, screenY, (getY() - 450) / 200.0f);
	}

	@Override
	public boolean isLooping() {
		return true;
	}
}
