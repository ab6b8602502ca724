/*
 * Maps each battle sprite type to what Assets needs to build its SpriteSheet: a texture path, a
 * row count and the frames in each row, plus an optional sound path. Assets caches one sheet per
 * type and one texture per path, so types that share a path share one texture but each gets its
 * own sheet with its own row and frame.
 */
package com.talraria.battle.sprite;

/**
 * Each battle sprite's sheet (path, rows, frames a row) and, where it has one, its sound.
 */
public enum SpriteType {
	/**
	 * These three share one texture path, so after the first is drawn the other two reuse its
	 * loaded texture, each through its own sheet.
	 */
	ADD_SHELL_3("battle/addshell.png", 3, 20, null),
	ADD_SHELL_5("battle/addshell.png", 3, 20, null),
	ADD_SHELL_10("battle/addshell.png", 3, 20, null),
	ADD_BULLET_100("battle/addbullet.png", 3, 20, null),
	ADD_BULLET_200("battle/addbullet.png", 3, 20, null),
	ADD_BULLET_300("battle/addbullet.png", 3, 20, null),
	ADD_HP_30("battle/addhp.png", 3, 20, null),
	ADD_HP_50("battle/addhp.png", 3, 20, null),
	ADD_HP_100("battle/addhp.png", 3, 20, null),
	// Drawn with a sheet handed in (CustomSprite), so it has none of its own.
	OTHER(null, 1, 1, null),
	ENEMY_BOMB1("battle/bomb1.png", 1, 10, "battleSond/bomb.ogg"),
	ENEMY_BOMB2("battle/bomb2.png", 1, 10, "battleSond/bomb.ogg"),
	ENEMY_BOMB3("battle/bomb3.png", 1, 12, "battleSond/bomb.ogg"),
	SUPORT_PLANE_BOMB("battle/planebomb.png", 1, 10, "battleSond/bomb.ogg"),
	Portal("battle/portal.png", 1, 12, "battleSond/portal.ogg"),
	SUPORT_2("battle/jet.png", 1, 18, "battleSond/suport.ogg"),
	SUPORT_PLANE("battle/plane.png", 1, 30, "battleSond/suport.ogg"),
	SUPORT_ACTIVE("battle/suportactive.png", 1, 30, null),
	BOSS("battle/boss.png", 1, 4, null),
	ENEMY_SHELL("battle/enemyshell.png", 1, 8, "battleSond/shot.ogg"),
	PLAYER_SHOT("battle/shot.png", 1, 6, "battleSond/shot.ogg"),
	DAMAGE_VALUE("battle/value.png", 1, 10, null);

	private final String sheetPath;
	private final int rows;
	private final int frames;
	private final String soundPath;

	/**
	 * A null soundPath means the type plays no sound, which hasSound reports.
	 */
	SpriteType(String sheetPath, int rows, int frames, String soundPath) {
		this.sheetPath = sheetPath;
		this.rows = rows;
		this.frames = frames;
		this.soundPath = soundPath;
	}

	public String getSheetPath() {
		return sheetPath;
	}

	public int getRows() {
		return rows;
	}

	/**
	 * SpriteSheet cuts the texture's width by this count, so a 2000-pixel-wide sheet with 20
	 * frames gives frames 100 pixels wide.
	 */
	public int getFrames() {
		return frames;
	}

	public boolean hasSound() {
		return soundPath != null;
	}

	/**
	 * Null whenever hasSound is false, so check hasSound first.
	 */
	public String getSoundPath() {
		return soundPath;
	}
}
