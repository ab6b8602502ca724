/*
 * Records an equip choice in GameProgress for the list selected by rifle, then rebuilds that list.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameProgress;

final class EquipClickListener extends ClickListener {
	final ShopScreen screen;
	final int index;
	final boolean rifle;

	// The check box is the row's equip button; the rebuilt list checks the equipped one.
	EquipClickListener(ShopScreen screen, CheckBox checkBox, int index, boolean rifle) {
		this.screen = screen;
		this.index = index;
		this.rifle = rifle;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameProgress gameProgress = GameProgress.getInstance();
		if (gameProgress.isSoundOn()) {
			screen.clickSound.play();
		}
		// The setter runs before the rebuild, so the rebuilt list reflects the index just set; the
		// click sound plays first, and only when sound is on.
		if (rifle) {
			gameProgress.setEquippedRifle(index);
			screen.buildRifleList();
		} else {
			gameProgress.setEquippedShell(index);
			screen.buildShellList();
		}
	}
}
