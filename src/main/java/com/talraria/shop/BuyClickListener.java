package com.talraria.shop;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameProgress;
import com.talraria.game.model.weapon.WeaponData;

/**
 * Buys weapon index with gold after the player says yes to the prompt.
 */
final class BuyClickListener extends ClickListener implements PromptHandler {
	final ShopScreen screen;
	final int index;
	final boolean rifle;

	// owner is the screen the button sits on; the shop passes itself for both.
	BuyClickListener(ShopScreen screen, Screen owner, int index, boolean rifle) {
		this.screen = screen;
		this.index = index;
		this.rifle = rifle;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (GameProgress.getInstance().getGold() < WeaponData.PRICES[index]) {
			screen.showNoticeDialog();
		} else {
			screen.showPrompt(this);
		}
	}

	@Override
	public void onPromptResult(boolean yes) {
		if (!yes) {
			return;
		}
		GameProgress gameProgress = GameProgress.getInstance();
		gameProgress.addGold(-WeaponData.PRICES[index]);
		gameProgress.addWeapon(index);
		if (gameProgress.isSoundOn()) {
			screen.buySound.play();
		}
		screen.showBuySuccess();
		if (rifle) {
			screen.buildRifleList();
		} else {
			screen.buildShellList();
		}
	}
}
