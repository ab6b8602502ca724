/*
 * Handles the cancel button of PayDialog: a click removes the dialog first, then reports
 * PurchaseResult.CANCEL to the purchase callback it was constructed with.
 */
package com.talraria.game.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.ui.purchase.PurchaseCallback;
import com.talraria.ui.purchase.PurchaseResult;

final class PayCancelListener extends ClickListener {
    private final PurchaseCallback callback;
    final PayDialog dialog;

    PayCancelListener(PayDialog dialog, PurchaseCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.close();
        callback.onPurchaseResult(PurchaseResult.CANCEL);
    }
}
