/*
 * Support plane animation. It flies upward while shrinking, drops pairs of bombs at random points
 * on the stage, clears the field on frame 12, and fades out at the end. Support stays flagged
 * active from construction until frame 29 is drawn.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.battle.ClearEffect;
import com.talraria.game.assets.SpriteSheet;

import java.util.Random;

public final class SupportPlaneSprite extends BattleSprite {
	/**
	 * Pixels the plane has risen, 18 per frame. It shifts the drawing position and reduces the
	 * scale.
	 */
	private int offset;
	// Area in which the plane's bombs land
	private Rectangle area;
	private Random random;
	
	public SupportPlaneSprite(BattleStage owner, int x, int y) {
		super(owner, x, y, SpriteType.SUPORT_PLANE);
		// The area spans from y = 450 down to the lowest sprite position, matching the band in
		// which PlaneBombSprite scales from 0 to 1.
		area = new Rectangle(getOwner().getLeftBound() / 2, 450.0f, getOwner().getRightBound() - getOwner().getLeftBound(), getOwner().getBottom() - 450 - getOwner().getSpriteSize() / 2);
		random = new Random();
		
		owner.setSupportActive(true);
	}

	@Override
	public void onFrame() {
		this.offset += 18;
		
		// onFrame never sees frame 0, so two bombs drop on frames 6, 12, 18 and so on for as many
		// frames as the sheet holds.
		if (this.getFrameIndex() % 6 == 0) {
			for (int i = 0; i < 2; ++i) {
				// Both area sizes are used as modulus divisors, so each must be at least 1 after
				// the int cast. The absolute value keeps points inside the area.
				int x = (int)area.x + Math.abs(random.nextInt() % (int)area.width);
				int y = (int)area.y + Math.abs(random.nextInt() % (int)area.height);
				getOwner().addSprite(new PlaneBombSprite(getOwner(), x, y));
			}
		}
		
		if (this.getFrameIndex() == 12) {
			getOwner().addEffect(new ClearEffect(getOwner()));
		}
	}

	@Override
	public void drawFrame(SpriteBatch batch, SpriteSheet sprite,
			int screenX, int screenY) {
		// As the offset grows the plane shrinks. For example, y = 800 and bottom 800 at offset 180
		// give 620 / 800 = 0.775.
		float scale = (float)(getY() - offset) / getOwner().getBottom();
		float alpha = 1;
		
		// Fade out over the last frames
		if (this.getFrameIndex() >= 24) {
			// Alpha drops by one sixth per frame, for example 1.0 at frame 24 and 0.5 at frame 27.
			alpha = (30 - this.getFrameIndex()) / 6.0f;
		}
		
		if (this.getFrameIndex() == 29) {
			this.getOwner().setSupportActive(false);
		}
		
		Color color = batch.getColor().cpy();
		batch.setColor(color.r, color.g, color.b, alpha);
		
		sprite.draw(batch, screenX, offset + screenY, scale);
		
		batch.setColor(color);
	}

	@Override
	public boolean isLooping() {
		return false;
	}
}
