/*
 * Click handler for the gold dialog's close button; it removes the dialog and then reports CANCEL
 * to the callback.
 */
package com.talraria.ui.purchase;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GoldCancelListener extends ClickListener {
    private final PurchaseCallback callback;
    final GoldDialog dialog;

    GoldCancelListener(GoldDialog dialog, PurchaseCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Closing first means the dialog is off the stage before the callback runs.
        dialog.close();

        callback.onPurchaseResult(PurchaseResult.CANCEL);
    }
}
