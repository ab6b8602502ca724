package com.talraria.game.battle.boss.behavior;

/**
 * How often a boss fires its regular shots.
 */
public final class BossAttack {
	// Steps of 0.05 s between two volleys.
	private static final int INTERVAL = 30;

	public int getInterval() {
		return INTERVAL;
	}
}
