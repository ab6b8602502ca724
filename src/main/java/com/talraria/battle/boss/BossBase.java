package com.talraria.battle.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talraria.battle.sprite.SpriteType;
import com.talraria.game.assets.Assets;
import com.talraria.game.assets.SpriteSheet;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.battle.boss.behavior.BossAttack;
import com.talraria.game.battle.boss.behavior.BossMovement;

/**
 * A boss that enters at the top of the field and acts in steps of 0.05 s. Each phase lasts
 * PHASE_STEPS steps, numbered from 0; after the last phase it starts again at phase 0 when it
 * loops, else it repeats the last one.
 */
public abstract class BossBase {
	private static final float STEP_TIME = 0.05f;
	private static final int PHASE_STEPS = 40;

	private final BattleStage stage;
	private final int row;
	private final BossMovement movement;
	private final BossAttack attack;
	private final boolean loop;
	private final SpriteSheet sheet;
	private int x, y;
	private int hp;
	private int phase, step, ticks;
	private boolean started;
	private float timer;

	protected BossBase(BattleStage stage, int row, BossMovement movement, BossAttack attack,
			int x, int hp, boolean loop) {
		this.stage = stage;
		this.row = row;
		this.movement = movement;
		this.attack = attack;
		this.x = x;
		this.hp = hp;
		this.loop = loop;
		this.sheet = Assets.getInstance().getSheet(SpriteType.BOSS);
	}

	protected abstract void onStart();

	protected abstract float getProgress();

	protected abstract void onFrame(int phase);

	protected abstract void spawnShots();

	protected abstract void updateMovement();

	public final void update(float delta) {
		if (!started) {
			started = true;
			onStart();
		}
		timer += delta;
		while (timer >= STEP_TIME) {
			timer -= STEP_TIME;
			onFrame(phase);
			updateMovement();
			if (++ticks % attack.getInterval() == 0) {
				spawnShots();
			}
			if (++step == PHASE_STEPS) {
				step = 0;
				if (phase + 1 < Phases.TARGETS.length) {
					++phase;
				} else if (loop) {
					phase = 0;
				}
			}
		}
	}

	/**
	 * Moves dx sideways and one step of the movement's speed toward targetY.
	 */
	protected final void moveToward(int dx, int targetY) {
		x += dx;
		y += Math.max(-movement.getSpeed(), Math.min(movement.getSpeed(), targetY - y));
	}

	public final void draw(SpriteBatch batch) {
		sheet.setRow(row);
		sheet.setFrameIndex(ticks % sheet.getFrameCount());
		sheet.draw(batch, x, y, getProgress());
	}

	public final void hit(int damage) {
		hp -= damage;
	}

	public final boolean isDead() {
		return hp <= 0;
	}

	public final BattleStage getStage() {
		return stage;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final int getPhase() {
		return phase;
	}

	public final int getStep() {
		return step;
	}
}
