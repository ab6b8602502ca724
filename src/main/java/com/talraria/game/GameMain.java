package com.talraria.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.talraria.game.assets.GameAssets;
import com.talraria.shop.MenuScreen;

public final class GameMain extends Game {
	public static GameMain instance;

	@Override
	public void create() {
		instance = this;
		// Loads the shop's and the dialogs' assets before the first screen.
		GameAssets.getInstance();
		setScreen(new MenuScreen());
	}

	public void changeScreen(Screen screen) {
		setScreen(screen);
	}
}
