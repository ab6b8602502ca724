/*
 * Closes the hint dialog: a click removes whichever actor this listener is attached to, and
 * nothing else happens.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HintDialogListener extends ClickListener {
	final ShopScreen screen;

	HintDialogListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		event.getListenerActor().remove();
	}
}
