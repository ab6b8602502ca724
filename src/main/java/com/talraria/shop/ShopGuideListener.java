/*
 * Dismisses the first-visit guide by removing the actor it is attached to. It then clears the
 * first-time flag on the GameProgress passed in, rather than fetching the singleton.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameProgress;

final class ShopGuideListener extends ClickListener {
	final ShopScreen screen;
	final GameProgress gameProgress;

	ShopGuideListener(ShopScreen screen, GameProgress gameProgress) {
		this.screen = screen;
		this.gameProgress = gameProgress;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		event.getListenerActor().remove();
		gameProgress.setFirstTime(false);
	}
}
