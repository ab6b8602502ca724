/*
 * Support jet animation. It marks the stage's support as active while it plays, clears the field
 * on frame 8, and fades out over its last frames. It is drawn 300 pixels lower at 1.5x scale.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.battle.ClearEffect;
import com.talraria.game.assets.SpriteSheet;

public final class SupportJetSprite extends BattleSprite {
	public SupportJetSprite(BattleStage owner, int x, int y) {
		super(owner, x, y, SpriteType.SUPORT_2);
		owner.setSupportActive(true);
	}

	@Override
	public void onFrame() {
		// Frame 8 is when the jet triggers the field clear.
		if (this.getFrameIndex() == 8) {
			this.getOwner().addEffect(new ClearEffect(this.getOwner()));
		}
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		float alpha = 1;
		
		// Fade out over the last frames
		if (this.getFrameIndex() >= 13) {
			// Alpha falls by a quarter per frame: 1.0 at frame 13, 0.5 at frame 15 and 0 at frame
			// 17.
			alpha = (17 - this.getFrameIndex()) / 4.0f;
		}
		
		if (this.getFrameIndex() == 17) {
			this.getOwner().setSupportActive(false);
		}
		
		// The batch colour is copied so it can be restored afterwards, letting the alpha affect
		// only this draw.
		Color color = batch.getColor().cpy();
		batch.setColor(color.r, color.g, color.b, alpha);
		
		sprite.draw(batch, screenX, screenY + 300, 1.5f);
		
		batch.setColor(color);
	}

	@Override
	public boolean isLooping() {
		return false;
	}
}
