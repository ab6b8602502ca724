/*
 * Pickup sprite that chooses its sheet row from the amount in its type and draws at full scale.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class BonusItem extends BattleSprite {
	public BonusItem(BattleStage owner, int x, int y, SpriteType type) {
		super(owner, x, y, type);
		// Three separate chains map the small, medium and large amount of each pickup kind to rows
		// 0, 1 and 2. Any other type keeps the row 0 set by the base constructor.
		if (type == SpriteType.ADD_SHELL_3) {
			setRow(0);
		}
		else if (type == SpriteType.ADD_SHELL_5) {
			setRow(1);
		}
		else if (type == SpriteType.ADD_SHELL_10) {
			setRow(2);
		}
		if (type == SpriteType.ADD_BULLET_100) {
			setRow(0);
		}
		else if (type == SpriteType.ADD_BULLET_200) {
			setRow(1);
		}
		else if (type == SpriteType.ADD_BULLET_300) {
			setRow(2);
		}
		if (type == SpriteType.ADD_HP_30) {
			setRow(0);
		}
		else if (type == SpriteType.ADD_HP_50) {
			setRow(1);
		}
		else if (type == SpriteType.ADD_HP_100) {
			setRow(2);
		}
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
}
