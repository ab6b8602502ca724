/*
 * Buys the infinity offer with 1000 in-game gold instead of through billing, closing the dialog
 * whether or not the gold is enough.
 */
package com.talraria.ui.purchase;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.GameProgress;

final class InfinityGoldBuyListener extends ClickListener {
    final InfinityDialog dialog;
    private final PurchaseCallback callback;

    InfinityGoldBuyListener(InfinityDialog dialog, PurchaseCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameProgress progress = GameProgress.getInstance();
        // The check includes equality: 1000 gold is enough and leaves 0, while 999 yields
        // NEED_GOLD and leaves the gold unchanged.
        if (progress.getGold() >= 1000) {
            dialog.close();
            // Takes the 1000 gold. For example, 1200 becomes 200.
            progress.setGold(progress.getGold() - 1000);
            // BUY is reported only after the gold has been taken.
            callback.onPurchaseResult(PurchaseResult.BUY);
        } else {
            dialog.close();
            callback.onPurchaseResult(PurchaseResult.NEED_GOLD);
        }
    }
}
