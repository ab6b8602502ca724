/*
 * Queues one background texture, six atlases, two sounds and the music on a single AssetManager,
 * then blocks until all are loaded, so the first getInstance call, from GameMain.create, waits for
 * the whole set. The getters fetch by the same path constants, so each asset is looked up under
 * the one path it was queued with.
 */
package com.talraria.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The shop's, menu's and dialogs' assets, all loaded through one AssetManager when the instance is
 * first asked for.
 */
public final class GameAssets {
	private static final String SHOP_ATLAS = "ui/shop.atlas";
	private static final String WEAPON_ATLAS = "ui/weapon.atlas";
	private static final String UI_ATLAS = "ui/ui.atlas";
	private static final String ICON_ATLAS = "ui/icon.atlas";
	private static final String JIHUO_ATLAS = "ui/jihuo.atlas";
	private static final String BACK_ATLAS = "ui/back.atlas";
	private static final String BUY_SOUND = "sound/buy.ogg";
	private static final String CLICK_SOUND = "sound/click.ogg";
	private static final String BGM = "sound/bgm.ogg";

	private static GameAssets instance;
	/**
	 * This manager owns every asset below; disposing it releases them all.
	 */
	private final AssetManager manager = new AssetManager();
	// Stands in for the game's own font; it has no Chinese glyphs.
	private final BitmapFont font = new BitmapFont();

	private GameAssets() {
		manager.load("ui/shop/back.png", Texture.class);
		// All six atlases are queued the same way, so adding one here also needs a getter with the
		// same path.
		for (String atlas : new String[] { SHOP_ATLAS, WEAPON_ATLAS, UI_ATLAS, ICON_ATLAS,
				JIHUO_ATLAS, BACK_ATLAS }) {
			manager.load(atlas, TextureAtlas.class);
		}
		manager.load(BUY_SOUND, Sound.class);
		manager.load(CLICK_SOUND, Sound.class);
		manager.load(BGM, Music.class);
		// Blocks until every queued asset is loaded, which lets each getter call manager.get
		// without checking isLoaded first.
		manager.finishLoading();
	}

	public static GameAssets getInstance() {
		if (instance == null) {
			instance = new GameAssets();
		}
		return instance;
	}

	/**
	 * The back.png texture has no getter of its own and is reached only through this manager.
	 */
	public AssetManager getManager() {
		return manager;
	}

	public TextureAtlas getShopAtlas() {
		return manager.get(SHOP_ATLAS, TextureAtlas.class);
	}

	public TextureAtlas getWeaponAtlas() {
		return manager.get(WEAPON_ATLAS, TextureAtlas.class);
	}

	public TextureAtlas getUiAtlas() {
		return manager.get(UI_ATLAS, TextureAtlas.class);
	}

	public TextureAtlas getIconAtlas() {
		return manager.get(ICON_ATLAS, TextureAtlas.class);
	}

	public TextureAtlas getJihuoAtlas() {
		return manager.get(JIHUO_ATLAS, TextureAtlas.class);
	}

	public TextureAtlas getBackAtlas() {
		return manager.get(BACK_ATLAS, TextureAtlas.class);
	}

	public BitmapFont getFont() {
		return font;
	}

	public Sound getBuySound() {
		return manager.get(BUY_SOUND, Sound.class);
	}

	public Sound getClickSound() {
		return manager.get(CLICK_SOUND, Sound.class);
	}

	public Music getBgm() {
		// Music comes back from the manager, which already holds it, so each call returns the same
		// track.
		return manager.get(BGM, Music.class);
	}
}
