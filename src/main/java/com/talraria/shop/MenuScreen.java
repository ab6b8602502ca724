/*
 * Sets up a stage with an 840x480 FillViewport, makes it the input processor, and shows a
 * background texture from the asset manager with a centred start button. A StartClickListener
 * switches the game to the shop and disposes this screen.
 */
package com.talraria.shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.talraria.game.assets.GameAssets;

/**
 * The main menu on the shop's 840x480 stage: one start button that opens the shop.
 */
public final class MenuScreen extends ScreenAdapter {
	final Stage stage;

	public MenuScreen() {
		stage = new Stage(new FillViewport(840, 480));
		// Set in the constructor, so this stage gets input as soon as the screen is created.
		Gdx.input.setInputProcessor(stage);

		stage.addActor(new Image(GameAssets.getInstance().getManager().get("ui/shop/back.png",
				Texture.class)));

		TextureAtlas uiAtlas = GameAssets.getInstance().getUiAtlas();
		ImageButton startBtn = new ImageButton(new TextureRegionDrawable(uiAtlas
				.findRegion("startup")), new TextureRegionDrawable(uiAtlas.findRegion("startdown")));
		startBtn.setPosition((840 - startBtn.getWidth()) / 2, 150);
		startBtn.addListener(new StartClickListener(this));
		stage.addActor(startBtn);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera, so the 840x480 world stays centred after a resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
