/*
 * Switches the shop to the gift list on a tab click, playing the click sound first when
 * GameProgress has sound turned on.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameProgress;

final class GiftTabListener extends ClickListener {
	final ShopScreen screen;

	GiftTabListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (GameProgress.getInstance().isSoundOn()) {
			screen.clickSound.play();
		}
		screen.buildGiftList();
	}
}
