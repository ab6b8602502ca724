/*
 * Turns a purchase result into shop feedback. Only BUY gives a reward, through grant(), which
 * chooses the reward by priceId.
 */
package com.talraria.shop;

import com.talraria.game.GameProgress;
import com.talraria.ui.purchase.PurchaseCallback;
import com.talraria.ui.purchase.PurchaseResult;

/**
 * Every gift dialog's callback, and the one place a gift is granted.
 */
final class PayDialogListener implements PurchaseCallback {
	final ShopScreen screen;
	final int priceId;

	PayDialogListener(ShopScreen screen, int priceId) {
		this.screen = screen;
		this.priceId = priceId;
	}

	@Override
	public void onPurchaseResult(PurchaseResult result) {
		// CANCEL falls to default and changes nothing; NEED_GOLD shows the short-of-gold notice.
		switch (result) {
		case BUY:
			// The grant comes before the sound, the message and the gift-list rebuild, so the
			// rebuilt list reflects it.
			grant();
			if (GameProgress.getInstance().isSoundOn()) {
				screen.buySound.play();
			}
			screen.showBuySuccess();
			screen.buildGiftList();
			break;
		case BUY_FAIL:
			screen.showHintDialog();
			break;
		case NEED_GOLD:
			screen.showNoticeDialog();
			break;
		default:
			break;
		}
	}

	private void grant() {
		GameProgress gameProgress = GameProgress.getInstance();
		switch (priceId) {
		case 0:
			gameProgress.setWeaponPack(true);
			break;
		case 1:
			gameProgress.setInfiniteBullets(true);
			break;
		case 2:
			gameProgress.addGold(10000);
			break;
		case 3:
			gameProgress.addShells(30);
			break;
		// Ids 4 and up, and any other unmatched id, upgrade the support items.
		default:
			screen.upgradeSupportItems();
			break;
		}
	}
}
