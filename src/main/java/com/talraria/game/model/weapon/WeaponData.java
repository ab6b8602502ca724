package com.talraria.game.model.weapon;

/**
 * Parallel arrays indexed by weapon. Index 0 is the starting shell and index 1 the starting rifle;
 * the other 15 are bought with gold once their unlock level is reached, or come with the weapon
 * pack. STATS run from 0 to 7: power, rate, accuracy and range for a rifle (power is the damage
 * of one shot), power and blast for a shell.
 */
public final class WeaponData {
	private static final WeaponType R = WeaponType.RIFLE;
	private static final WeaponType S = WeaponType.SHELL;

	public static final WeaponType[] TYPES = { S, R, R, R, R, R, R, R, R, R, R, S, S, S, S, S, S };

	public static final String[] NAMES = { "HE-1", "M16", "AK47", "MP5", "UZI", "M4A1", "SCAR",
			"G36", "AUG", "FAMAS", "M249", "HE-2", "AP-1", "AP-2", "NAPALM", "EMP", "NUKE" };

	public static final int[][] STATS = { { 2, 2 }, { 2, 3, 3, 3 }, { 3, 3, 3, 3 },
			{ 3, 5, 3, 2 }, { 3, 6, 2, 2 }, { 4, 4, 5, 4 }, { 5, 4, 5, 5 }, { 5, 5, 6, 5 },
			{ 6, 5, 6, 6 }, { 6, 6, 6, 6 }, { 7, 7, 5, 6 }, { 3, 3 }, { 4, 3 }, { 5, 4 },
			{ 5, 6 }, { 6, 6 }, { 7, 7 } };

	public static final int[] PRICES = { 0, 0, 800, 1200, 2000, 3000, 4500, 6000, 8000, 10000,
			15000, 600, 1500, 2500, 4000, 6000, 9000 };

	public static final int[] UNLOCK_LEVELS = { 1, 1, 1, 2, 3, 4, 5, 6, 8, 10, 12, 2, 3, 5, 7,
			9, 12 };

	private WeaponData() {
	}
}
