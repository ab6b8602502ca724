/*
 * Sprite with a caller-supplied sheet and type OTHER, scaled by how far down the stage it sits.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class CustomSprite extends BattleSprite {
	public CustomSprite(BattleStage owner, int x, int y, SpriteSheet sprite) {
		super(owner, x, y, SpriteType.OTHER, sprite);
		this.setRow(0);
	}

	@Override
	public void onFrame() {
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		// Scale is 0 at y = 450 and 1 at the lowest sprite position. With bottom 850 and sprite
		// size 100, y = 625 gives 175 / 350 = 0.5.
		sprite.draw(batch, screenX, screenY, (float)(getY() - 450) / (getOwner().getBottom() - 450 - getOwner().getSpriteSize() / 2));
	}

	@Override
	public boolean isLooping() {
		return false;
	}
}
