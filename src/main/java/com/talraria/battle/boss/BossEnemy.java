/*
 * Implements a boss enemy whose attacks are driven by phase and step numbers passed into onFrame.
 * In phase 2 it fires a three-shot spread. In phase 4 it plays a sound, scatters bombs around
 * itself, then drops a large bomb with a shockwave. Movement heads toward a per-phase target, and
 * getProgress reports the boss's vertical position as a fraction of the stage height.
 */
package com.talraria.battle.boss;

import com.talraria.game.GameProgress;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.battle.Shockwave;
import com.talraria.game.battle.boss.behavior.BossAttack;
import com.talraria.game.battle.boss.behavior.BossMovement;
import com.talraria.game.assets.Assets;
import com.talraria.battle.sprite.BattleSprite;
import com.talraria.battle.sprite.EnemyBomb;
import com.talraria.battle.sprite.SpriteType;

import java.util.Random;

public final class BossEnemy extends BossBase {
	private Random random;
	
	public BossEnemy(BattleStage battleStage, int row, int x, int hp) {
		super(battleStage, row, new BossMovement(), new BossAttack(), x, hp, true);
		this.random = new Random();
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected float getProgress() {
		// Divides y by the lowest y a sprite can reach. For example, bottom 850 and sprite size
		// 100 give 850 - 50 = 800, so y = 400 yields 0.5.
		return (float)getY() / (this.getStage().getBottom() - this.getStage().getSpriteSize() / 2);
	}

	@Override
	protected void onFrame(int phase) {
		// The three shots land at x, x + 35 and x + 70, so the group is 70 wide. With getX() = 100
		// and leftBound = 200, x starts at 60 and is clamped up to 100.
		if (phase == 2 && getStep() == 20) {
			// Three shots side by side, kept inside the horizontal bounds
			int x = getX() - 40;
			int leftBound = this.getStage().getLeftBound();
			int rightBound = this.getStage().getRightBound();
			
			if (x < leftBound / 2) {
				x = leftBound / 2;
			}
			
			// If the group's right end would pass rightBound - leftBound/2, it is shifted to end
			// there.
			if (x + 70 > rightBound - leftBound / 2) {
				x = rightBound - leftBound / 2 - 70;
			}
			
			for (int i = 0; i < 3; ++i) {
				this.getStage().spawnShot(4, x + i * 35, getY() + 20, true);
			}
		}
		else if (phase == 4) {
			// Phase 4 runs by step: the sound on step 1, scattered bombs on every other step below
			// 9, and the final bomb on step 9.
			if (getStep() == 1) {
				if (GameProgress.getInstance().isSoundOn())
					Assets.getInstance().getSound("battleSond/bossbomb.ogg").play();
			}
			else if (getStep() < 9) {
				// Scatter bombs around the boss
				for (int i = 0; i < 2; ++i) {
					// nextInt() % 100 ranges from -99 to 99, so bombs spread up to 99 on either
					// side of the boss. The y offset is taken as an absolute value, so bombs land
					// 0 to 139 above it.
					int x = random.nextInt() % 100 + getX();
					int y = getY() - Math.abs(random.nextInt() % 140);
					BattleSprite s = new EnemyBomb(getStage(), x, y, SpriteType.ENEMY_BOMB1);
					// A stopped sprite skips its own sound in BattleSprite.update, so the many
					// bombs do not each play a sound over the boss sound.
					s.stop();
					this.getStage().addSprite(s);
				}
			}
			else if (getStep() == 9) {
				BattleSprite s =new EnemyBomb(getStage(), getX(), getY(), SpriteType.ENEMY_BOMB3);
				s.stop();
				this.getStage().addSprite(s);
				this.getStage().addEffect(new Shockwave(getX(), getY(), 50));
			}
		}
	}

	@Override
	protected void spawnShots() {
		// Two shots go to the left and right of the boss, both 70 above it.
		this.getStage().spawnShot(29, this.getX() - 60, this.getY() - 70, true);
		this.getStage().spawnShot(29, this.getX() + 70, this.getY() - 70, true);
	}

	@Override
	protected void updateMovement() {
		// The target comes from Phases.TARGETS indexed by the current phase, so every phase value
		// must be a valid index.
		this.moveToward(0, Phases.TARGETS[getPhase()]);
	}
}
