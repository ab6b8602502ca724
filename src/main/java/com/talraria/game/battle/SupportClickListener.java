package com.talraria.game.battle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.battle.sprite.SupportJetSprite;
import com.talraria.battle.sprite.SupportPlaneSprite;
import com.talraria.game.GameProgress;
import com.talraria.ui.purchase.ItemDialog;
import com.talraria.ui.purchase.PurchaseCallback;
import com.talraria.ui.purchase.PurchaseResult;

/**
 * Calls a support, 18 the jet and 19 the plane, for one level of that item. With no level left it
 * offers the support items; a paid offer raises items 18 to 20 by one.
 */
final class SupportClickListener extends ClickListener implements PurchaseCallback {
	final BattleStage stage;
	final int item;

	SupportClickListener(BattleStage stage, int item) {
		this.stage = stage;
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		GameProgress gameProgress = GameProgress.getInstance();
		int level = gameProgress.getItemLevel(item);
		if (level == 0) {
			stage.hud.addActor(new ItemDialog(this));
		} else if (!stage.supportActive) {
			gameProgress.upgradeItem(item, level - 1);
			if (item == 18) {
				stage.addSprite(new SupportJetSprite(stage, 640, 100));
			} else {
				stage.addSprite(new SupportPlaneSprite(stage, 640, 400));
			}
		}
	}

	@Override
	public void onPurchaseResult(PurchaseResult result) {
		if (result == PurchaseResult.BUY) {
			GameProgress gameProgress = GameProgress.getInstance();
			for (int i = 18; i <= 20; i++) {
				gameProgress.upgradeItem(i, gameProgress.getItemLevel(i) + 1);
			}
		}
	}
}
