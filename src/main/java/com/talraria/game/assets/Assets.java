package com.talraria.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.talraria.battle.sprite.SpriteType;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The battle's sheets and sounds, each loaded the first time it is asked for. Sprites of one type
 * share a sheet; each sets its row and frame before it draws.
 */
public final class Assets {
	private static Assets instance;
	private final Map<SpriteType, SpriteSheet> sheets = new EnumMap<>(SpriteType.class);
	private final Map<String, Texture> textures = new HashMap<>();
	private final Map<String, Sound> sounds = new HashMap<>();

	private Assets() {
	}

	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}

	public SpriteSheet getSheet(SpriteType type) {
		return sheets.computeIfAbsent(type, t -> new SpriteSheet(textures.computeIfAbsent(
				t.getSheetPath(), path -> new Texture(Gdx.files.internal(path))), t.getRows(),
				t.getFrames()));
	}

	public Sound getSound(String path) {
		return sounds.computeIfAbsent(path, p -> Gdx.audio.newSound(Gdx.files.internal(p)));
	}
}
