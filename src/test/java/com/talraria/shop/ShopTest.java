/*
 * Exercises the shop screen through simulated clicks on a fresh game: opening and leaving it, the
 * tab lists and their locked rows, weapon purchase and equip, support upgrades, the battle button
 * and where progress is saved. newPlayer builds the game before each test, and openShop, which
 * PurchaseTest also uses, taps the menu's start button and returns the screen the game switches
 * to. Helpers find actors by listener class or by label text. Gdx.gl, the music and the buy sound
 * are checked with Mockito, so a test clears their recorded calls first to count only what its own
 * clicks cause.
 */
package com.talraria.shop;

import static com.talraria.GdxHarness.actors;
import static com.talraria.GdxHarness.click;
import static com.talraria.GdxHarness.newGame;
import static com.talraria.GdxHarness.withListener;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.talraria.game.GameMain;
import com.talraria.game.GameProgress;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.screen.dialog.BackPanel;
import com.talraria.game.screen.dialog.NoticeDialog;
import com.talraria.game.screen.guide.ShopGuide;
import com.talraria.game.util.NumberLabel;
import com.talraria.ui.purchase.GoldDialog;
import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShopTest {
	private GameMain game;
	private GameProgress progress;

	@BeforeEach
	void newPlayer() {
		game = newGame();
		progress = GameProgress.getInstance();
	}

	/** Taps the menu's start button. */
	static ShopScreen openShop(GameMain game) {
		// The current screen must be a MenuScreen or the cast fails; the first actor with a
		// StartClickListener is the start button, and its click makes the shop the current screen.
		click(withListener(((MenuScreen) game.getScreen()).stage.getRoot(), StartClickListener.class)
				.get(0));
		return (ShopScreen) game.getScreen();
	}

	private ShopScreen openShop() {
		return openShop(game);
	}

	private static Actor first(ShopScreen shop, Class<?> listener) {
		// Returns the first actor anywhere under the stage root that carries the given listener
		// class.
		return withListener(shop.stage.getRoot(), listener).get(0);
	}

	private static long lockedRows(ShopScreen shop) {
		// A locked row shows "???" as its text, so counting those labels counts the locked rows of
		// the current list.
		return actors(shop.itemTable, Label.class).stream()
				.filter(label -> label.getText().toString().equals("???")).count();
	}

	@Test
	void startButtonOpensTheShopAndItsBackButtonTheMenu() {
		assertInstanceOf(MenuScreen.class, game.getScreen());
		ShopScreen shop = openShop();
		// Clears GL calls made while opening, so the verify below sees only what leaving the shop
		// does.
		clearInvocations(Gdx.gl);
		click(first(shop, BackClickListener.class));
		assertInstanceOf(MenuScreen.class, game.getScreen());
		// The shop's stage let go of its batch's shader.
		verify(Gdx.gl).glDeleteProgram(anyInt());
	}

	@Test
	void firstVisitShowsTheGuideOverTheRifleListWithGoldAndMusic() {
		// Clears earlier play calls on the shared music, so the verify proves that opening the
		// shop started it.
		clearInvocations(GameAssets.getInstance().getBgm());
		ShopScreen shop = openShop();
		verify(GameAssets.getInstance().getBgm()).play();
		// A new player lands on the rifle list with 10 rows, and the first number label shows the
		// starting 2000 gold.
		assertEquals(10, shop.itemTable.getChildren().size);
		assertEquals("2000", actors(shop.stage.getRoot(), NumberLabel.class).get(0).getValue());
		ShopGuide guide = actors(shop.stage.getRoot(), ShopGuide.class).get(0);
		// One click on the guide removes it and clears the first-time flag.
		click(guide);
		assertNull(guide.getStage());
		assertFalse(progress.isFirstTime());
	}

	@Test
	void giftOfferOpensTheGiftTabUntilItHasBeenShown() {
		// At level 2 with the offer not yet shown, the shop opens on the five gift rows under a
		// BackPanel; clicking the panel marks the offer shown.
		progress.setLevel(2);
		ShopScreen shop = openShop();
		assertEquals(5, shop.itemTable.getChildren().size);
		click(actors(shop.stage.getRoot(), BackPanel.class).get(0));
		assertTrue(progress.isGiftShown());

		// Leaving and reopening now gives the 10-row rifle list and no panel.
		click(first(shop, BackClickListener.class));
		shop = openShop();
		assertEquals(10, shop.itemTable.getChildren().size);
		assertTrue(actors(shop.stage.getRoot(), BackPanel.class).isEmpty());
	}

	@Test
	void tabsRebuildTheirListsLockedBelowTheUnlockLevelUnlessThePackIsOwned() {
		clearInvocations(Gdx.gl);
		ShopScreen shop = openShop();
		// At the start, 8 rows of the rifle list are locked.
		assertEquals(8, lockedRows(shop));
		// Shell tab: 7 rows, 6 of them locked; gift tab: five gifts with a buy listener.
		click(first(shop, ShellTabListener.class));
		assertEquals(7, shop.itemTable.getChildren().size);
		assertEquals(6, lockedRows(shop));
		click(first(shop, GiftTabListener.class));
		assertEquals(5, withListener(shop.itemTable, GiftBuyListener.class).size());

		// With the weapon pack owned, no rifle row reads "???" and all 10 have an equip control.
		progress.setWeaponPack(true);
		click(first(shop, RifleTabListener.class));
		assertEquals(0, lockedRows(shop));
		assertEquals(10, withListener(shop.itemTable, EquipClickListener.class).size());
		// The tabs and equip buttons share the shop's font, so no font texture is made.
		verify(Gdx.gl, never()).glGenTexture();
	}

	@Test
	void buyingAWeaponTakesItsGoldOnlyAfterYes() {
		ShopScreen shop = openShop();
		// The same buy button is used twice: first cancelled with the prompt's close, then
		// confirmed with yes.
		Actor buy = first(shop, BuyClickListener.class);
		click(buy);
		click(first(shop, PromptCloseListener.class));
		// Closing the prompt leaves gold at 2000 and weapon 2 unowned.
		assertEquals(2000, progress.getGold());
		assertFalse(progress.ownsWeapon(2));

		clearInvocations(shop.buySound);
		click(buy);
		click(first(shop, PromptYesListener.class));
		// Yes takes 800, from 2000 to 1200, adds weapon 2, plays the buy sound and puts an actor
		// with running actions on top; the list then holds two equip controls.
		assertEquals(1200, progress.getGold());
		assertTrue(progress.ownsWeapon(2));
		verify(shop.buySound).play();
		assertTrue(shop.stage.getActors().peek().hasActions());
		assertEquals(2, withListener(shop.itemTable, EquipClickListener.class).size());
	}

	@Test
	void tooLittleGoldShowsTheNoticeThatOffersTheGoldPack() {
		// 799 is one short of the 800 the first buy cost in the test above, so the buy shows a
		// NoticeDialog.
		progress.setGold(799);
		ShopScreen shop = openShop();
		click(first(shop, BuyClickListener.class));
		NoticeDialog notice = actors(shop.stage.getRoot(), NoticeDialog.class).get(0);
		// Clicking the notice removes it and opens GoldDialog on top, with gold still 799.
		click(notice);
		assertNull(notice.getStage());
		assertInstanceOf(GoldDialog.class, shop.stage.getActors().peek());
		assertEquals(799, progress.getGold());
	}

	@Test
	void equippingAnOwnedShellMakesItTheEquippedOne() {
		progress.setLevel(2);
		// With weapon 11 owned at level 2, the test expects its equip control on the shell list at
		// index 1.
		progress.addWeapon(11);
		ShopScreen shop = openShop();
		click(first(shop, ShellTabListener.class));
		click(withListener(shop.itemTable, EquipClickListener.class).get(1));
		assertEquals(11, progress.getEquippedShell());
		// The equip control is a CheckBox, and its checked state follows the newly equipped shell.
		assertTrue(((CheckBox) withListener(shop.itemTable, EquipClickListener.class).get(1))
				.isChecked());
	}

	@Test
	void supportItemsRiseByOneUpToTheCapAndThePanelShowsThem() {
		// Item 18 already at 9 stays at 9 after the upgrade, while item 20 ends at 1 and the
		// panel's second number label shows "1".
		progress.upgradeItem(18, 9);
		ShopScreen shop = openShop();
		shop.upgradeSupportItems();
		assertEquals(9, progress.getItemLevel(18));
		assertEquals(1, progress.getItemLevel(20));
		assertEquals("1", actors(shop.upgradePanel, NumberLabel.class).get(1).getValue());
	}

	@Test
	void battleButtonStartsTheBattleWithinTheFreeLevels() {
		// At exactly FREE_LEVELS no activation is asked, unlike FREE_LEVELS + 1 in PurchaseTest,
		// so one click starts the battle.
		progress.setLevel(BattleClickListener.FREE_LEVELS);
		ShopScreen shop = openShop();
		click(first(shop, BattleClickListener.class));
		assertInstanceOf(BattleStage.class, game.getScreen());
	}

	@Test
	void progressIsSavedUnderTheBuildFolderApartFromThePlayers() {
		// Setting gold must leave the preferences file on disk, and its path must lie under the
		// absolute target folder.
		progress.setGold(1);
		File saved = Gdx.files.external(".prefs/talraria").file();
		assertTrue(saved.exists());
		assertTrue(saved.toPath().startsWith(Path.of("target").toAbsolutePath()));
	}
}
