package com.talraria.game.screen.guide;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.screen.dialog.TextPanel;

/**
 * The first visit's guide to the shop.
 */
public final class ShopGuide extends TextPanel {

    public ShopGuide(ClickListener listener) {
        super("选择武器与炮弹，然后点击开炮", listener);
    }
}
