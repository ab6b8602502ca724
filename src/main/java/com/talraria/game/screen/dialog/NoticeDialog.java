package com.talraria.game.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The notice that the player's gold is short.
 */
public final class NoticeDialog extends TextPanel {

    public NoticeDialog(ClickListener listener) {
        super("金币不足，点击购买金币礼包", listener);
    }
}
