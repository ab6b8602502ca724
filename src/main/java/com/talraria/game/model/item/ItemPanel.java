package com.talraria.game.model.item;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talraria.game.GameProgress;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.util.NumberLabel;

/**
 * The levels of the support items 18 to 20 in one row at height y. It lies over the item list, so
 * it lets touches through to the rows beneath.
 */
public final class ItemPanel extends Group {
	private static final int FIRST_ITEM = 18;
	private final NumberLabel[] levels = new NumberLabel[3];

	public ItemPanel(int y) {
		TextureAtlas atlas = GameAssets.getInstance().getShopAtlas();
		setPosition(430, y);
		setTouchable(Touchable.disabled);
		for (int i = 0; i < levels.length; i++) {
			Image icon = new Image(atlas.findRegion("item" + (FIRST_ITEM + i)));
			icon.setPosition(i * 110, 0);
			addActor(icon);

			levels[i] = new NumberLabel(atlas.findRegion("num"), "0123456789/");
			levels[i].setPosition(i * 110 + 50, 8);
			addActor(levels[i]);
			updateItem(FIRST_ITEM + i);
		}
	}

	public void updateItem(int item) {
		levels[item - FIRST_ITEM].setValue(String.valueOf(GameProgress.getInstance()
				.getItemLevel(item)));
	}
}
