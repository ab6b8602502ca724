/*
 * Maps the clicked gift's priceId to its purchase dialog. Each dialog gets a PayDialogListener
 * with the same priceId, so the reward granted matches the gift.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.ui.purchase.GoldDialog;
import com.talraria.ui.purchase.InfinityDialog;
import com.talraria.ui.purchase.ShellDialog;
import com.talraria.ui.purchase.SupportDialog;

/**
 * Opens the purchase dialog of gift priceId: 0 weapon pack, 1 infinite bullets, 2 gold, 3 shells,
 * 4 support.
 */
final class GiftBuyListener extends ClickListener {
	final ShopScreen screen;
	final int priceId;

	GiftBuyListener(ShopScreen screen, int priceId) {
		this.screen = screen;
		this.priceId = priceId;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		PayDialogListener callback = new PayDialogListener(screen, priceId);
		switch (priceId) {
		case 0:
			// Only the weapon pack goes through the screen instead of being added to the stage
			// here.
			screen.showPayDialog(priceId);
			break;
		case 1:
			// The shop also offers infinite bullets for gold.
			screen.stage.addActor(new InfinityDialog(true, callback));
			break;
		case 2:
			screen.stage.addActor(new GoldDialog(callback));
			break;
		case 3:
			screen.stage.addActor(new ShellDialog(callback));
			break;
		// Any priceId outside 0 to 3, including 4 and negative values, opens the support dialog.
		default:
			screen.stage.addActor(new SupportDialog(callback));
			break;
		}
	}
}
