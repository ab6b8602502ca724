/*
 * Follows the same flow as the rifle tab, but for shells: a click sound gated by GameProgress,
 * then a fresh build of the shell list.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameProgress;

final class ShellTabListener extends ClickListener {
	final ShopScreen screen;

	ShellTabListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (GameProgress.getInstance().isSoundOn()) {
			screen.clickSound.play();
		}
		screen.buildShellList();
	}
}
