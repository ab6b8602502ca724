package com.talraria.game.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The notice that a payment failed.
 */
public final class HintDialog extends TextPanel {

    public HintDialog(ClickListener listener) {
        super("支付失败", listener);
    }
}
