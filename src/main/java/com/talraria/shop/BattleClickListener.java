/*
 * Decides whether a click on the battle button starts the battle or asks for activation first.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameMain;
import com.talraria.game.GameProgress;
import com.talraria.game.battle.BattleStage;

/**
 * Starts the battle. Past the free levels the game must be activated first.
 */
final class BattleClickListener extends ClickListener {
	static final int FREE_LEVELS = 3;
	final ShopScreen screen;

	BattleClickListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameProgress gameProgress = GameProgress.getInstance();
		// Levels 1 to 3 are free: at level 3 the battle starts, while at level 4 an unactivated
		// game gets the confirm dialog.
		if (gameProgress.isActivated() || gameProgress.getLevel() <= FREE_LEVELS) {
			GameMain.instance.changeScreen(new BattleStage());
			screen.dispose();
		} else {
			screen.showConfirmDialog();
		}
	}
}
