package com.talraria.game.battle;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

/**
 * The support strike: it clears the enemy's shots and bombs, hits the boss and flashes the field.
 */
public final class ClearEffect extends Effect {
	static final int DAMAGE = 30;
	private final BattleStage stage;

	public ClearEffect(BattleStage stage) {
		super(0.5f);
		this.stage = stage;
	}

	@Override
	protected void onStart() {
		stage.clearField(DAMAGE);
	}

	@Override
	public void draw(ShapeRenderer shapes) {
		shapes.set(ShapeType.Filled);
		shapes.setColor(1, 1, 1, 1 - getProgress());
		shapes.rect(0, 0, 1280, stage.getBottom());
	}
}
