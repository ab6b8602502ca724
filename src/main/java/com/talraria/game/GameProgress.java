/*
 * Keeps progress in one Preferences store behind a singleton made on first use. Each getter reads
 * its own key with its own default, so a new player starts at level 1 with 2000 gold, rifle 1 and
 * shell 0 equipped, and sound and music on. Every setter goes through one of the two put methods,
 * which flush after each write. Gold and shells are read, changed and written back with no bound
 * on the sum.
 */
package com.talraria.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's progress, kept in libGDX Preferences so it outlives a restart. Every setter writes
 * through at once.
 */
public final class GameProgress {
	private static final int STARTING_RIFLE = 1;
	private static final int STARTING_SHELL = 0;
	private static final int STARTING_GOLD = 2000;
	private static final int MAX_ITEM_LEVEL = 9;

	private static GameProgress instance;
	private final Preferences prefs;

	private GameProgress() {
		// Gdx.app must already exist, so getInstance can only be called once the libGDX
		// application has started.
		prefs = Gdx.app.getPreferences("talraria");
	}

	public static GameProgress getInstance() {
		if (instance == null) {
			instance = new GameProgress();
		}
		return instance;
	}

	/**
	 * Flushing on every put keeps the store current even if the game stops without a clean exit.
	 */
	private void put(String key, int value) {
		prefs.putInteger(key, value);
		prefs.flush();
	}

	private void put(String key, boolean value) {
		prefs.putBoolean(key, value);
		prefs.flush();
	}

	public boolean isSoundOn() {
		return prefs.getBoolean("sound", true);
	}

	public boolean isMusicOn() {
		return prefs.getBoolean("music", true);
	}

	public int getLevel() {
		return prefs.getInteger("level", 1);
	}

	public void setLevel(int level) {
		put("level", level);
	}

	public int getEquippedRifle() {
		return prefs.getInteger("rifle", STARTING_RIFLE);
	}

	public void setEquippedRifle(int index) {
		put("rifle", index);
	}

	public int getEquippedShell() {
		return prefs.getInteger("shell", STARTING_SHELL);
	}

	public void setEquippedShell(int index) {
		put("shell", index);
	}

	public boolean isGiftShown() {
		return prefs.getBoolean("giftShown", false);
	}

	public void setGiftShown(boolean shown) {
		put("giftShown", shown);
	}

	public boolean isFirstTime() {
		return prefs.getBoolean("firstTime", true);
	}

	public void setFirstTime(boolean firstTime) {
		put("firstTime", firstTime);
	}

	public boolean isActivated() {
		return prefs.getBoolean("activated", false);
	}

	public void setActivated(boolean activated) {
		put("activated", activated);
	}

	public int getGold() {
		return prefs.getInteger("gold", STARTING_GOLD);
	}

	public void setGold(int gold) {
		put("gold", gold);
	}

	/**
	 * A negative gold lowers the stored amount; nothing stops it from going below zero.
	 */
	public void addGold(int gold) {
		setGold(getGold() + gold);
	}

	public int getShells() {
		return prefs.getInteger("shells", 0);
	}

	public void addShells(int shells) {
		put("shells", getShells() + shells);
	}

	public boolean hasWeaponPack() {
		return prefs.getBoolean("weaponPack", false);
	}

	public void setWeaponPack(boolean owned) {
		put("weaponPack", owned);
	}

	public boolean hasInfiniteBullets() {
		return prefs.getBoolean("infiniteBullets", false);
	}

	public void setInfiniteBullets(boolean owned) {
		put("infiniteBullets", owned);
	}

	/**
	 * The weapon pack owns every weapon; without it the starting rifle and shell are owned.
	 */
	public boolean ownsWeapon(int index) {
		// With no pack and no stored key, index 0 and index 1 default to owned and any other index
		// to not owned; a stored key replaces that default.
		return hasWeaponPack() || prefs.getBoolean("weapon" + index,
				index == STARTING_RIFLE || index == STARTING_SHELL);
	}

	public void addWeapon(int index) {
		put("weapon" + index, true);
	}

	/**
	 * An item never upgraded reads as level 0.
	 */
	public int getItemLevel(int index) {
		return prefs.getInteger("item" + index, 0);
	}

	/**
	 * Stores the item's level and returns true, or returns false when the level is past the cap.
	 */
	public boolean upgradeItem(int index, int level) {
		// Only the upper bound is checked: 10 returns false and keeps the stored level, while 9 or
		// any lower value, negatives included, is stored.
		if (level > MAX_ITEM_LEVEL) {
			return false;
		}
		put("item" + index, level);
		return true;
	}
}
