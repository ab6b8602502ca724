/*
 * Handles clicks on the shop's back button. It switches the game to a new MenuScreen first, and
 * only then disposes the shop screen it was given.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameMain;

final class BackClickListener extends ClickListener {
	final ShopScreen screen;

	BackClickListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameMain.instance.changeScreen(new MenuScreen());
		screen.dispose();
	}
}
