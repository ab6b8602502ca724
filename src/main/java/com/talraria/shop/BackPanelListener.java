package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameProgress;

/**
 * Closes the gift offer; the shop opens on the rifle list from then on.
 */
final class BackPanelListener extends ClickListener {
	final ShopScreen screen;

	BackPanelListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		event.getListenerActor().remove();
		GameProgress.getInstance().setGiftShown(true);
	}
}
