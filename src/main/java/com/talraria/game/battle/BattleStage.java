package com.talraria.game.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.talraria.battle.boss.BossBase;
import com.talraria.battle.boss.BossEnemy;
import com.talraria.battle.sprite.BattleSprite;
import com.talraria.battle.sprite.BonusItem;
import com.talraria.battle.sprite.CustomSprite;
import com.talraria.battle.sprite.EnemyBomb;
import com.talraria.battle.sprite.EnemyShell;
import com.talraria.battle.sprite.PortalSprite;
import com.talraria.battle.sprite.ProjectileSprite;
import com.talraria.battle.sprite.SpriteType;
import com.talraria.battle.sprite.SustainedSprite;
import com.talraria.battle.sprite.ValueSprite;
import com.talraria.game.GameMain;
import com.talraria.game.GameProgress;
import com.talraria.game.assets.Assets;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.model.weapon.WeaponData;
import com.talraria.shop.ShopScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The boss battle on a 1280x800 field seen through a y-down camera, so a sprite's (x, y) is where
 * it draws. A tap on the field fires the equipped rifle; the HUD, on the shop's 840x480 stage,
 * holds the support buttons. The battle ends back in the shop when the player's HP is gone or
 * when the boss's bonus and remains have played.
 */
public final class BattleStage extends InputAdapter implements Screen {
	static final int PLAYER_HP = 1000;
	private static final SpriteType[] BONUSES = { SpriteType.ADD_SHELL_3, SpriteType.ADD_SHELL_5,
			SpriteType.ADD_SHELL_10, SpriteType.ADD_BULLET_100, SpriteType.ADD_BULLET_200,
			SpriteType.ADD_BULLET_300, SpriteType.ADD_HP_30, SpriteType.ADD_HP_50,
			SpriteType.ADD_HP_100 };

	private final OrthographicCamera camera = new OrthographicCamera();
	private final Viewport viewport = new StretchViewport(1280, 800, camera);
	private final SpriteBatch batch = new SpriteBatch();
	private final ShapeRenderer shapes = new ShapeRenderer();
	private final Random random = new Random();
	final Stage hud;
	// Sprites and effects may add more while they update, so both are walked by index.
	final List<BattleSprite> sprites = new ArrayList<>();
	final List<Effect> effects = new ArrayList<>();
	private final int bossHp;
	BossBase boss;
	boolean supportActive;
	private SustainedSprite supportSprite;
	int playerHp = PLAYER_HP;
	private BattleSprite bonus, remains;

	public BattleStage() {
		camera.setToOrtho(true, 1280, 800);
		shapes.setAutoShapeType(true);

		hud = new Stage(new FillViewport(840, 480));
		TextureAtlas uiAtlas = GameAssets.getInstance().getUiAtlas();
		addSupportButton(uiAtlas, "suport1", 18, 20);
		addSupportButton(uiAtlas, "suport2", 19, 740);
		// The HUD's buttons come first; a touch they do not take is a shot.
		Gdx.input.setInputProcessor(new InputMultiplexer(hud, this));

		bossHp = 50 + 50 * GameProgress.getInstance().getLevel();
		addSprite(new PortalSprite(this, 640, 600,
				() -> boss = new BossEnemy(this, 0, 640, bossHp)));
	}

	private void addSupportButton(TextureAtlas uiAtlas, String region, int item, int x) {
		ImageButton button = new ImageButton(new TextureRegionDrawable(uiAtlas.findRegion(region)));
		button.setPosition(x, 20);
		button.addListener(new SupportClickListener(this, item));
		hud.addActor(button);
	}

	public int getBottom() {
		return 800;
	}

	public int getSpriteSize() {
		return 100;
	}

	public int getLeftBound() {
		return 100;
	}

	public int getRightBound() {
		return 1180;
	}

	public void addSprite(BattleSprite sprite) {
		sprites.add(sprite);
	}

	public void addEffect(Effect effect) {
		effects.add(effect);
	}

	/**
	 * An enemy shot takes kind HP from the player. The player's shot takes kind HP from the boss
	 * when it lands within a sprite size of it.
	 */
	public void spawnShot(int kind, int x, int y, boolean enemy) {
		if (enemy) {
			addSprite(new EnemyShell(this, x, y, SpriteType.ENEMY_SHELL));
			playerHp -= kind;
		} else {
			addSprite(new ProjectileSprite(this, x, y, SpriteType.PLAYER_SHOT));
			if (boss != null && Math.abs(x - boss.getX()) < getSpriteSize()
					&& Math.abs(y - boss.getY()) < getSpriteSize()) {
				boss.hit(kind);
				addSprite(new ValueSprite(this, x, y, SpriteType.DAMAGE_VALUE, kind));
			}
		}
	}

	/**
	 * While a support is active no other can be called; a sustained sprite shows it.
	 */
	public void setSupportActive(boolean active) {
		supportActive = active;
		if (active) {
			supportSprite = new SustainedSprite(this, 640, 750, SpriteType.SUPORT_ACTIVE);
			addSprite(supportSprite);
		} else if (supportSprite != null) {
			supportSprite.deactivate();
		}
	}

	/**
	 * Takes the enemy's shots and bombs off the field and hits the boss with damage.
	 */
	void clearField(int damage) {
		sprites.removeIf(s -> s instanceof EnemyShell || s instanceof EnemyBomb);
		if (boss != null) {
			spawnShot(damage, boss.getX(), boss.getY(), false);
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector3 point = viewport.unproject(new Vector3(screenX, screenY, 0));
		int rifle = GameProgress.getInstance().getEquippedRifle();
		spawnShot(WeaponData.STATS[rifle][0], (int) point.x, (int) point.y, false);
		return true;
	}

	private void defeatBoss() {
		GameProgress gameProgress = GameProgress.getInstance();
		gameProgress.setLevel(gameProgress.getLevel() + 1);
		gameProgress.addGold(bossHp);
		bonus = new BonusItem(this, boss.getX(), boss.getY(),
				BONUSES[random.nextInt(BONUSES.length)]);
		remains = new CustomSprite(this, boss.getX(), boss.getY(),
				Assets.getInstance().getSheet(SpriteType.BOSS));
		addSprite(bonus);
		addSprite(remains);
		boss = null;
	}

	@Override
	public void render(float delta) {
		if (boss != null) {
			boss.update(delta);
			if (boss.isDead()) {
				defeatBoss();
			}
		}
		for (int i = 0; i < sprites.size(); i++) {
			sprites.get(i).update();
		}
		for (int i = 0; i < effects.size(); i++) {
			effects.get(i).update(delta);
		}
		sprites.removeIf(s -> !s.isAlive());
		effects.removeIf(Effect::isFinished);

		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		viewport.apply();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		if (boss != null) {
			boss.draw(batch);
		}
		for (BattleSprite sprite : sprites) {
			sprite.draw(batch, sprite.getX(), sprite.getY());
		}
		batch.end();

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.setProjectionMatrix(camera.combined);
		shapes.begin();
		for (Effect effect : effects) {
			effect.draw(shapes);
		}
		shapes.end();

		hud.getViewport().apply();
		hud.act(delta);
		hud.draw();

		if (playerHp <= 0 || (bonus != null && !bonus.isAlive() && !remains.isAlive())) {
			GameMain.instance.changeScreen(new ShopScreen());
			dispose();
		}
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
		hud.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		batch.dispose();
		shapes.dispose();
		hud.dispose();
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
