/*
 * Serves both as the confirm dialog's click listener and as the purchase callback of the
 * ActivationDialog it opens, so one object handles the click and, later, the billing outcome.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameMain;
import com.talraria.game.GameProgress;
import com.talraria.game.battle.BattleStage;
import com.talraria.ui.purchase.ActivationDialog;
import com.talraria.ui.purchase.PurchaseCallback;
import com.talraria.ui.purchase.PurchaseResult;

/**
 * Opens the activation dialog; a paid activation is recorded and the battle starts.
 */
final class ConfirmDialogListener extends ClickListener implements PurchaseCallback {
	final ShopScreen screen;

	ConfirmDialogListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The listener actor is the confirm dialog, so it is gone before the activation dialog
		// appears.
		event.getListenerActor().remove();
		screen.stage.addActor(new ActivationDialog(this));
	}

	@Override
	public void onPurchaseResult(PurchaseResult result) {
		if (result == PurchaseResult.BUY) {
			GameProgress.getInstance().setActivated(true);
			GameMain.instance.changeScreen(new BattleStage());
			screen.dispose();
		} else if (result == PurchaseResult.BUY_FAIL) {
			screen.showHintDialog();
		}
	}
}
