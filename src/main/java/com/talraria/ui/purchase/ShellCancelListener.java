/*
 * Click handler for the shell dialog's close button, which reports CANCEL and then removes the
 * dialog.
 */
package com.talraria.ui.purchase;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShellCancelListener extends ClickListener {
    final ShellDialog dialog;
    private final PurchaseCallback callback;

    ShellCancelListener(ShellDialog dialog, PurchaseCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The callback runs while the dialog is still attached; close follows once it returns.
        callback.onPurchaseResult(PurchaseResult.CANCEL);
        dialog.close();
    }
}
