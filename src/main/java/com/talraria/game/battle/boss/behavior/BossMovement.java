package com.talraria.game.battle.boss.behavior;

/**
 * How fast a boss moves toward its phase's target.
 */
public final class BossMovement {
	// Pixels a step.
	private static final int SPEED = 10;

	public int getSpeed() {
		return SPEED;
	}
}
