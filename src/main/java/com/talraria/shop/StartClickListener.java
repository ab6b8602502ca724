/*
 * Leaves the menu: it switches the game to a new ShopScreen, then disposes the menu screen and its
 * stage.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameMain;

final class StartClickListener extends ClickListener {
	final MenuScreen screen;

	StartClickListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameMain.instance.changeScreen(new ShopScreen());
		screen.dispose();
	}
}
