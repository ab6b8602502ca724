/*
 * A click starts payment for price id 0, the weapon pack at 20 yuan, and the dialog receives the
 * result as its billing callback.
 */
package com.talraria.game.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.billing.PriceFormat;

final class PayBuyListener extends ClickListener {
    final PayDialog dialog;

    PayBuyListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        PriceFormat.purchase(0, dialog);
    }
}
