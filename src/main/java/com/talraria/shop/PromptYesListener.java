/*
 * Mirrors the close button: it removes the given prompt group, then passes true to the handler, so
 * a handler such as BuyClickListener completes its work after the prompt is gone.
 */
package com.talraria.shop;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PromptYesListener extends ClickListener {
	final ShopScreen screen;
	final Group group;
	final PromptHandler handler;

	PromptYesListener(ShopScreen screen, Group group, PromptHandler handler) {
		this.screen = screen;
		this.group = group;
		this.handler = handler;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		group.remove();
		handler.onPromptResult(true);
	}
}
