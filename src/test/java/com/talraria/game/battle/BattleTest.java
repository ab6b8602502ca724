/*
 * Drives BattleStage end to end on the headless harness. Each test starts a fresh game, switches
 * straight to a battle, advances it in fixed 0.05 s frames, and then inspects its sprites,
 * effects, HUD and GameProgress. The helpers let a test replace the portal's boss with one of a
 * chosen x and hp, filter the sprite list by class, and click HUD buttons found by listener type.
 * Timings are counted in frames, so changing a sprite's frame count or a phase length shifts the
 * expected numbers.
 */
package com.talraria.game.battle;

import static com.talraria.GdxHarness.actors;
import static com.talraria.GdxHarness.click;
import static com.talraria.GdxHarness.newGame;
import static com.talraria.GdxHarness.withListener;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import billing.BillingService;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talraria.battle.boss.BossEnemy;
import com.talraria.battle.sprite.BattleSprite;
import com.talraria.battle.sprite.BonusItem;
import com.talraria.battle.sprite.CustomSprite;
import com.talraria.battle.sprite.EnemyBomb;
import com.talraria.battle.sprite.EnemyShell;
import com.talraria.battle.sprite.PlaneBombSprite;
import com.talraria.battle.sprite.SpriteType;
import com.talraria.battle.sprite.SupportJetSprite;
import com.talraria.battle.sprite.SupportPlaneSprite;
import com.talraria.battle.sprite.ValueSprite;
import com.talraria.game.GameMain;
import com.talraria.game.GameProgress;
import com.talraria.game.assets.Assets;
import com.talraria.game.assets.SpriteSheet;
import com.talraria.shop.ShopScreen;
import com.talraria.ui.purchase.ItemDialog;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BattleTest {
	private GameMain game;
	private GameProgress progress;
	private BattleStage battle;

	@BeforeEach
	void startBattle() {
		// A fresh game for each test, so gold, level and item levels set by one test do not carry
		// into the next.
		game = newGame();
		progress = GameProgress.getInstance();
		game.changeScreen(new BattleStage());
		// The cast fails at once if changeScreen did not install the battle.
		battle = (BattleStage) game.getScreen();
	}

	/** Advances the battle by frames of 0.05 s. */
	private void render(int frames) {
		for (int i = 0; i < frames; i++) {
			battle.render(0.05f);
		}
	}

	/** Puts a boss of its own on the field in place of the one the portal brings in. */
	private void boss(int x, int hp) {
		// The list is emptied first, so later counts and sprites(...) lookups see only what this
		// boss and the test produce.
		battle.sprites.clear();
		battle.boss = new BossEnemy(battle, 0, x, hp);
	}

	private <T> List<T> sprites(Class<T> type) {
		return battle.sprites.stream().filter(type::isInstance).map(type::cast)
				.collect(Collectors.toList());
	}

	@Test
	void portalBringsInTheBossAtFrame9AndItMovesToItsTarget() {
		// Frame 8 has no boss and frame 9 has one, which pins the arrival to the ninth 0.05 s
		// frame, 0.45 s in.
		render(8);
		assertNull(battle.boss);
		render(1);
		assertNotNull(battle.boss);
		assertEquals(0, battle.boss.getY());
		render(30);
		assertEquals(300, battle.boss.getY());
	}

	@Test
	void bossPhasesFireInsideTheFieldBombAndLoop() {
		Sound bossBomb = Assets.getInstance().getSound("battleSond/bossbomb.ogg");
		// Clearing earlier invocations makes the verify below count only this test's plays.
		clearInvocations(bossBomb);
		// The boss sits at the right bound, so the phase-2 group would spill past the field unless
		// kept in; hp 100000 keeps it alive through every phase.
		boss(battle.getRightBound(), 100000);
		// Phase 2, step 20: three shots, the group kept inside the field.
		render(100);
		int hp = battle.playerHp;
		render(1);
		List<EnemyShell> shots = sprites(EnemyShell.class);
		assertEquals(3, shots.size());
		// Each of the three shots hits the player for 4, so hp drops by 12 on that single frame.
		assertEquals(hp - 3 * 4, battle.playerHp);
		for (EnemyShell shot : shots) {
			// By Java precedence, the limit is rightBound minus half of leftBound.
			assertTrue(shot.getX() <= battle.getRightBound() - battle.getLeftBound() / 2);
		}
		// Phase 4: the bomb sound once, then at step 9 the big bomb and the shockwave.
		render(69);
		verify(bossBomb).play();
		assertTrue(sprites(EnemyBomb.class).stream()
				.anyMatch(bomb -> bomb.getType() == SpriteType.ENEMY_BOMB3));
		// The shockwave is the newest effect, so it is read from the end of the list.
		assertInstanceOf(Shockwave.class, battle.effects.get(battle.effects.size() - 1));
		// After the last phase the boss loops back to the first.
		render(30);
		// Thirty more frames, 200 in all, finish the last phase, and the phase index is back at 0.
		assertEquals(0, battle.boss.getPhase());
	}

	@Test
	void aTapFiresTheEquippedRifleAndAHitTakesItsPower() {
		// With hp 3 and a rifle that deals 2, the first tap leaves the boss at 1 and the second
		// kills it.
		boss(640, 3);
		// Screen (420, 0) is the field's (640, 0), where the boss enters.
		battle.touchDown(420, 0, 0, 0);
		assertFalse(battle.boss.isDead());
		// The first hit spawns one ValueSprite that shows the damage dealt, 2.
		assertEquals(2, sprites(ValueSprite.class).get(0).getValue());
		// A tap at the far corner hits nothing, so no second damage sprite appears.
		battle.touchDown(839, 479, 0, 0);
		assertEquals(1, sprites(ValueSprite.class).size());
		battle.touchDown(420, 0, 0, 0);
		assertTrue(battle.boss.isDead());
	}

	@Test
	void supportsStrikeOneAtATime() {
		boss(640, 100000);
		// Item 18 backs the first support button and item 19 the second; each strike spends one
		// level.
		progress.upgradeItem(18, 2);
		progress.upgradeItem(19, 1);
		List<Actor> buttons = withListener(battle.hud.getRoot(), SupportClickListener.class);
		click(buttons.get(0));
		click(buttons.get(1));
		// Only the first click took effect: item 18 fell from 2 to 1, while the second click came
		// during the active strike and left 19 at 1.
		assertEquals(1, progress.getItemLevel(18));
		assertEquals(1, progress.getItemLevel(19));
		assertTrue(sprites(SupportPlaneSprite.class).isEmpty());

		// An enemy shot for the jet strike to clear.
		battle.spawnShot(29, 640, 300, true);
		// Seven frames pass with no effect; the eighth brings the ClearEffect, which removes enemy
		// shells and deals ClearEffect.DAMAGE.
		render(7);
		assertTrue(battle.effects.isEmpty());
		render(1);
		assertInstanceOf(ClearEffect.class, battle.effects.get(0));
		assertTrue(sprites(EnemyShell.class).isEmpty());
		assertEquals(ClearEffect.DAMAGE, sprites(ValueSprite.class).get(0).getValue());
		// supportActive turns false after nine more frames, and the jet sprite is gone on the
		// tenth.
		render(9);
		assertFalse(battle.supportActive);
		render(1);
		assertTrue(sprites(SupportJetSprite.class).isEmpty());

		// With the first strike over, the second button now works.
		click(buttons.get(1));
		assertTrue(battle.supportActive);
		render(12);
		assertFalse(sprites(PlaneBombSprite.class).isEmpty());
		assertInstanceOf(ClearEffect.class, battle.effects.get(battle.effects.size() - 1));
	}

	@Test
	void afterAJetOrPlaneStrikeLaterSpritesDrawAtFullOpacity() {
		progress.upgradeItem(18, 1);
		progress.upgradeItem(19, 1);
		// A one-element array lets the anonymous sprite report the batch alpha it saw while
		// drawing.
		float[] alpha = new float[1];
		// Each button is checked in turn, so both the jet strike and the plane strike are covered.
		for (Actor button : withListener(battle.hud.getRoot(), SupportClickListener.class)) {
			click(button);
			// Thirty frames let the strike play out before the probe sprite is added.
			render(30);
			battle.addSprite(new BattleSprite(battle, 640, 400, SpriteType.DAMAGE_VALUE) {
				@Override
				public void onFrame() {
				}

				@Override
				public void drawFrame(SpriteBatch batch, SpriteSheet sprite, int screenX, int screenY) {
					alpha[0] = batch.getColor().a;
				}

				@Override
				public boolean isLooping() {
					return false;
				}
			});
			render(1);
			assertEquals(1, alpha[0]);
		}
	}

	@Test
	void withNoSupportLeftOnlyAPaidOfferRaisesTheItems() {
		// Item 18 starts at 0 here, so clicking the jet opens an ItemDialog instead of striking.
		Actor jet = withListener(battle.hud.getRoot(), SupportClickListener.class).get(0);
		click(jet);
		// The dialog's second Button is used as its buy button; with billing unpaid, the level
		// stays at 0 and no jet appears.
		click(actors(actors(battle.hud.getRoot(), ItemDialog.class).get(0), Button.class).get(1));
		assertEquals(0, progress.getItemLevel(18));
		assertTrue(sprites(SupportJetSprite.class).isEmpty());

		// Billing now answers paid, so the same click path raises both item 18 and item 20 to 1.
		BillingService.setAnswer(true);
		click(jet);
		click(actors(actors(battle.hud.getRoot(), ItemDialog.class).get(0), Button.class).get(1));
		assertEquals(1, progress.getItemLevel(18));
		assertEquals(1, progress.getItemLevel(20));
	}

	@Test
	void enemyShotsTakeThePlayersHpAndAtZeroTheShopReturns() {
		// The damage applies when the shot is spawned, before any frame is rendered.
		battle.spawnShot(29, 640, 300, true);
		assertEquals(BattleStage.PLAYER_HP - 29, battle.playerHp);
		// With exactly 29 left, the next 29-damage shot brings hp to 0, and one frame later the
		// game is showing the shop.
		battle.playerHp = 29;
		battle.spawnShot(29, 640, 300, true);
		render(1);
		assertInstanceOf(ShopScreen.class, game.getScreen());
	}

	@Test
	void deadBossLeavesItsBonusRaisesTheLevelPaysGoldAndReturnsToTheShop() {
		// Unlike the true shots above, this shot with false hits the boss, and its 1 damage takes
		// the boss's 1 hp.
		boss(640, 1);
		battle.spawnShot(1, 640, 0, false);
		render(1);
		assertNull(battle.boss);
		assertEquals(1, sprites(BonusItem.class).size());
		assertEquals(1, sprites(CustomSprite.class).size());
		assertEquals(2, progress.getLevel());
		// The expected 2100 is written as starting gold plus the kill's pay.
		assertEquals(2000 + 100, progress.getGold());
		// Counting the kill frame, the game still shows the battle after 19 frames and the shop
		// after 20.
		render(18);
		assertInstanceOf(BattleStage.class, game.getScreen());
		render(1);
		assertInstanceOf(ShopScreen.class, game.getScreen());
	}

	@Test
	void spritesPlayTheirSoundOnceUnlessStoppedOrSilencedAndEndAfterTheLastFrame() {
		Sound sound = Assets.getInstance().getSound(SpriteType.ENEMY_BOMB1.getSoundPath());
		clearInvocations(sound);
		// Two identical bombs, one stopped before it is added: the stopped one is dropped, and
		// only the other plays the sound.
		BattleSprite played = new EnemyBomb(battle, 100, 500, SpriteType.ENEMY_BOMB1);
		BattleSprite stopped = new EnemyBomb(battle, 100, 500, SpriteType.ENEMY_BOMB1);
		stopped.stop();
		battle.addSprite(played);
		battle.addSprite(stopped);
		// The bomb is still alive after 9 frames and gone after the 10th.
		render(9);
		// verify's default of one call means exactly one play across both bombs and all ten
		// frames.
		verify(sound).play();
		assertTrue(played.isAlive());
		render(1);
		assertFalse(played.isAlive());
		assertFalse(battle.sprites.contains(stopped));

		// Changing the stored preference alone is enough to silence the next sprite's sound.
		Gdx.app.getPreferences("talraria").putBoolean("sound", false);
		clearInvocations(sound);
		battle.addSprite(new EnemyBomb(battle, 100, 500, SpriteType.ENEMY_BOMB1));
		render(1);
		verify(sound, never()).play();
	}
}
