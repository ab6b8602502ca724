package com.talraria.game.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The gift offer, shown over the gift tab.
 */
public final class BackPanel extends TextPanel {

    public BackPanel(ClickListener listener) {
        super("限时礼包：武器、子弹、金币、炮弹与火力支援", listener);
    }
}
