/*
 * Click handler for the activation dialog's activate button: each click passes 6 and the dialog,
 * which is a BillingCallback, to PriceFormat.purchase.
 */
package com.talraria.ui.purchase;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.billing.PriceFormat;

final class ActivationBuyListener extends ClickListener {
    final ActivationDialog dialog;

    ActivationBuyListener(ActivationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        PriceFormat.purchase(6, dialog);
    }
}
