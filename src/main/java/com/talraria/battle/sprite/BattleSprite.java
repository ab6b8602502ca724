/*
 * Base class for one-shot animated battle sprites. update advances the frame every 0.05 seconds
 * and plays the type's sound once. After the last frame the sprite is marked dead. draw loads this
 * sprite's row and frame into its sheet and delegates the actual drawing to the subclass.
 */
package com.talraria.battle.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.game.GameProgress;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.assets.Assets;
import com.talraria.game.assets.SpriteSheet;

public abstract class BattleSprite {
	private BattleStage owner;
	private int x, y;
	
	private SpriteType type;
	
	private int row;
	/**
	 * Set by stop(); it suppresses the type's sound but not the animation.
	 */
	private boolean stopped;
	private int frameIndex;
	
	private SpriteSheet sprite;
	
	/**
	 * Seconds gathered since the last frame change.
	 */
	private float timer;
	private boolean alive, soundPlayed;
	
	public BattleSprite(BattleStage owner, int x, int y, SpriteType type) {
		this(owner, x, y, type, Assets.getInstance().getSheet(type));
	}
	
	public BattleSprite(BattleStage owner, int x, int y, SpriteType type, SpriteSheet sprite) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.type = type;
		this.row = 0;
		this.alive = true;
		this.frameIndex = 0;
		this.sprite = sprite;
	}
	
	public abstract void onFrame();
	
	protected final void setRow(int row) {
		this.row = row;
	}
	
	public final void draw(SpriteBatch batch, int screenX, int screenY) {
		if (alive) {
			// Row and frame are written into the sheet just before each draw, so drawFrame always
			// sees this sprite's state.
			sprite.setRow(row);
			sprite.setFrameIndex(frameIndex);
			drawFrame(batch, sprite, screenX, screenY);
		}
	}
	
	public abstract void drawFrame(SpriteBatch batch, SpriteSheet sprite, int screenX, int screenY);
	
	public abstract boolean isLooping();
	
	public final int getX() {
		return x;
	}
	
	public final int getY() {
		return y;
	}
	
	public final SpriteType getType() {
		return type;
	}
	
	public final BattleStage getOwner() {
		return owner;
	}
	
	public final void update() {
		if (alive) {
			if (!stopped && !soundPlayed && type.hasSound() && GameProgress.getInstance().isSoundOn()) {
				soundPlayed = true;
				Assets.getInstance().getSound(type.getSoundPath()).play();
			}
			
			timer += Gdx.graphics.getDeltaTime();
			
			// Advance one animation frame every 0.05 s; the sprite dies after its last frame
			if (timer >= 0.05) {
				++frameIndex;
				sprite.setRow(row);
				
				// onFrame runs for frames 1 through count - 1, never for frame 0. Reaching count
				// resets the index and kills the sprite.
				if (frameIndex >= sprite.getFrameCount()) {
					frameIndex = 0;
					alive = false;
				} else {
					onFrame();
				}
				
				timer = 0;
			}
		}
	}
	
	public final boolean isAlive() {
		return alive;
	}
	
	public final void stop() {
		this.stopped = true;
	}
	
	protected final int getFrameIndex() {
		return frameIndex;
	}
}
