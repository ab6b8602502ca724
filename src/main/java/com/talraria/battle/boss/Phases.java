package com.talraria.battle.boss;

/**
 * The y a boss moves toward in each phase; one entry a phase.
 */
public final class Phases {
	public static final int[] TARGETS = { 300, 400, 350, 450, 400 };

	private Phases() {
	}
}
