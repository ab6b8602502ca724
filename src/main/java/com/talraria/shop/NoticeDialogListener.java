/*
 * Removes the notice it is attached to, then opens the gold dialog with a PayDialogListener for
 * priceId 2, the id the gift list uses for gold.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.ui.purchase.GoldDialog;

/**
 * Closes the short-of-gold notice and offers the gold pack.
 */
final class NoticeDialogListener extends ClickListener {
	final ShopScreen screen;

	NoticeDialogListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		event.getListenerActor().remove();
		screen.stage.addActor(new GoldDialog(new PayDialogListener(screen, 2)));
	}
}
