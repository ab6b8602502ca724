package com.talraria.game.screen.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talraria.game.assets.GameAssets;

/**
 * Full-screen panel with one line of text. The listener is added to the whole panel, so a touch
 * anywhere on it reaches the listener, and nothing beneath gets it.
 */
public class TextPanel extends Group {

    public TextPanel(String text, ClickListener listener) {
        TextureAtlas uiAtlas = GameAssets.getInstance().getUiAtlas();
        setSize(840, 480);

        Image black = new Image(uiAtlas.findRegion("black"));
        black.setSize(840, 480);
        addActor(black);

        Image back = new Image(uiAtlas.findRegion("back"));
        back.setPosition((840 - back.getWidth()) / 2, (480 - back.getHeight()) / 2);
        addActor(back);

        Label label = new Label(text, new LabelStyle(GameAssets.getInstance().getFont(),
                Color.WHITE));
        label.setPosition((840 - label.getWidth()) / 2, 240);
        addActor(label);

        addListener(listener);
    }
}
