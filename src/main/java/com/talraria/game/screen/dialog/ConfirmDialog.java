package com.talraria.game.screen.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Asks the player to confirm: leaving the game when exit is true, else activating the game to go
 * on past the free levels.
 */
public final class ConfirmDialog extends TextPanel {

    public ConfirmDialog(boolean exit, ClickListener listener) {
        super(exit ? "确定退出游戏？" : "激活游戏后继续闯关", listener);
    }
}
