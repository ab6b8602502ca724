/*
 * Portal animation that runs an optional callback partway through, scaled by depth.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.SpriteSheet;

public final class PortalSprite extends BattleSprite {
	private Callback callback;
	
	public PortalSprite(BattleStage owner, int x, int y, Callback callback) {
		super(owner, x, y, SpriteType.Portal);
		
		this.callback = callback;
	}
	
	@Override
	public void onFrame() {
		// The frame index only rises within a sprite's life, so the callback runs at most once. It
		// runs only if the sheet has more than 9 frames.
		if (this.callback != null && getFrameIndex() == 9) {
			this.callback.run();
		}
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		sprite.draw(batch, screenX, screenY, (float)(getY() - 450) / (getOwner().getBottom() - 450 - getOwner().getSpriteSize() / 2));
	}

	@Override
	public boolean isLooping() {
		return true;
	}
}
