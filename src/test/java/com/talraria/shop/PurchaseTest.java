/*
 * Drives the shop's gift tab and the paid battle activation through simulated clicks, checking
 * what each purchase dialog grants to the shared GameProgress. Each test starts from newGame in
 * newPlayer, then giftTab opens the shop through ShopTest.openShop and rebuilds its list as gifts,
 * and openGift taps the i-th gift's buy button and takes the topmost stage actor as the dialog it
 * opened. Payments go through BillingService, and a test calls setAnswer(true) before it expects
 * anything granted; tests that do not call it expect the unpaid outcome.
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
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import billing.BillingService;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.talraria.game.GameMain;
import com.talraria.game.GameProgress;
import com.talraria.game.battle.BattleStage;
import com.talraria.game.screen.dialog.ConfirmDialog;
import com.talraria.game.screen.dialog.HintDialog;
import com.talraria.game.screen.dialog.NoticeDialog;
import com.talraria.game.screen.dialog.PayDialog;
import com.talraria.game.util.NumberLabel;
import com.talraria.ui.purchase.ActivationDialog;
import com.talraria.ui.purchase.GoldDialog;
import com.talraria.ui.purchase.InfinityDialog;
import com.talraria.ui.purchase.ShellDialog;
import com.talraria.ui.purchase.SupportDialog;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PurchaseTest {
	private GameMain game;
	private GameProgress progress;

	@BeforeEach
	void newPlayer() {
		game = newGame();
		// Read after newGame, and the tests expect a new player, for example the 2000 starting
		// gold checked in closingADialogChangesNothing.
		progress = GameProgress.getInstance();
	}

	/** The shop on its gift tab, as a returning player who has seen the offer finds it. */
	private ShopScreen giftTab() {
		progress.setLevel(2);
		// Marking the offer as seen keeps the shop from opening on the offer panel (see ShopTest's
		// gift offer test), so buildGiftList below is what switches the list to gifts.
		progress.setGiftShown(true);
		ShopScreen shop = ShopTest.openShop(game);
		shop.buildGiftList();
		return shop;
	}

	/** Taps gift i's buy button and returns the dialog it opens. */
	private static Group openGift(ShopScreen shop, int i) {
		click(withListener(shop.itemTable, GiftBuyListener.class).get(i));
		// peek gives the last actor added to the stage root, which is the dialog the click just
		// opened.
		return (Group) shop.stage.getActors().peek();
	}

	/** A purchase dialog's buttons: close first, then buy. */
	private static Button button(Group dialog, int i) {
		return actors(dialog, Button.class).get(i);
	}

	@Test
	void eachGiftOpensItsDialogAndShowsItsPrice() {
		ShopScreen shop = giftTab();
		Class<?>[] dialogs = { PayDialog.class, InfinityDialog.class, GoldDialog.class,
				ShellDialog.class, SupportDialog.class };
		for (int i = 0; i < dialogs.length; i++) {
			// Gift order on the tab is fixed, from PayDialog at index 0 to SupportDialog at index
			// 4; each dialog stays open while the next gift is tapped.
			assertInstanceOf(dialogs[i], openGift(shop, i));
		}
		// At least one label in the list must read exactly "￥20元", so the price text format is
		// part of the check.
		assertTrue(actors(shop.itemTable, Label.class).stream()
				.anyMatch(label -> label.getText().toString().equals("￥20元")));
	}

	@Test
	void closingADialogChangesNothing() {
		ShopScreen shop = giftTab();
		for (int i = 0; i < 5; i++) {
			Group dialog = openGift(shop, i);
			// Button 0 is the close button, and after it the dialog must no longer be on any
			// stage.
			click(button(dialog, 0));
			assertNull(dialog.getStage());
		}
		// Gold stays at the starting 2000, all five gift rows remain and no HintDialog appears,
		// unlike the unpaid buy in the next test.
		assertEquals(2000, progress.getGold());
		assertEquals(5, withListener(shop.itemTable, GiftBuyListener.class).size());
		assertTrue(actors(shop.stage.getRoot(), HintDialog.class).isEmpty());
	}

	@Test
	void unpaidShowsTheHintAndGrantsNothing() {
		ShopScreen shop = giftTab();
		Group dialog = openGift(shop, 2);
		// Buy on gift 2 without a paid answer: the dialog closes, gold stays 2000 and a HintDialog
		// is added instead.
		click(button(dialog, 1));
		assertNull(dialog.getStage());
		assertEquals(2000, progress.getGold());
		HintDialog hint = actors(shop.stage.getRoot(), HintDialog.class).get(0);
		// A click on the hint itself dismisses it.
		click(hint);
		assertNull(hint.getStage());
	}

	@Test
	void paidGiftsAreGrantedWithSoundBannerAndRebuiltList() {
		BillingService.setAnswer(true);
		ShopScreen shop = giftTab();
		// Clears the calls recorded while opening the shop, so times(5) counts only the five
		// purchases.
		clearInvocations(shop.buySound);
		// From the last gift back, so that a gift shown as got does not move the ones before it.
		for (int i = 4; i >= 0; i--) {
			click(button(openGift(shop, i), 1));
			// The actor added on top after each paid buy has actions running.
			assertTrue(shop.stage.getActors().peek().hasActions());
		}
		verify(shop.buySound, times(5)).play();
		// Grants checked together: gold goes from 2000 to 12000, 30 shells, item 19 at level 1
		// (also shown as "1" by the upgrade panel's third number label), infinite bullets, the
		// weapon pack and weapon 16.
		assertEquals(1, progress.getItemLevel(19));
		assertEquals("1", actors(shop.upgradePanel, NumberLabel.class).get(2).getValue());
		assertEquals(30, progress.getShells());
		assertEquals(12000, progress.getGold());
		assertTrue(progress.hasInfiniteBullets());
		assertTrue(progress.hasWeaponPack());
		assertTrue(progress.ownsWeapon(16));
		// After all five gifts are bought, three rows still carry a buy listener.
		assertEquals(3, withListener(shop.itemTable, GiftBuyListener.class).size());
	}

	@Test
	void infiniteBulletsForGoldTakeExactly1000() {
		ShopScreen shop = giftTab();
		progress.setGold(999);
		Group dialog = openGift(shop, 1);
		// The dialog's last-added child is the pay-with-gold control; at 999 gold it refuses,
		// leaving gold and the flag unchanged and showing a NoticeDialog.
		click(dialog.getChildren().peek());
		assertEquals(999, progress.getGold());
		assertFalse(progress.hasInfiniteBullets());
		assertInstanceOf(NoticeDialog.class, shop.stage.getActors().peek());

		// At exactly 1000 the purchase goes through, and 1000 - 1000 leaves 0 gold.
		progress.setGold(1000);
		click(openGift(shop, 1).getChildren().peek());
		assertEquals(0, progress.getGold());
		assertTrue(progress.hasInfiniteBullets());
	}

	@Test
	void pastTheFreeLevelsTheBattleWaitsForAPaidActivation() {
		ShopScreen shop = giftTab();
		// One level past FREE_LEVELS, the battle button asks for activation: confirm, then the
		// activation dialog's buy button at index 1.
		progress.setLevel(BattleClickListener.FREE_LEVELS + 1);
		Actor battleButton = withListener(shop.stage.getRoot(), BattleClickListener.class).get(0);
		click(battleButton);
		click(actors(shop.stage.getRoot(), ConfirmDialog.class).get(0));
		click(button(actors(shop.stage.getRoot(), ActivationDialog.class).get(0), 1));
		// Unpaid: a hint is shown, the activation flag stays off and the screen is still the shop.
		assertInstanceOf(HintDialog.class, shop.stage.getActors().peek());
		assertFalse(progress.isActivated());
		assertInstanceOf(ShopScreen.class, game.getScreen());

		// battleButton can be reused because the shop stayed on screen; once paid, activation is
		// set and the game switches to BattleStage.
		BillingService.setAnswer(true);
		click(battleButton);
		click(actors(shop.stage.getRoot(), ConfirmDialog.class).get(0));
		click(button(actors(shop.stage.getRoot(), ActivationDialog.class).get(0), 1));
		assertTrue(progress.isActivated());
		assertInstanceOf(BattleStage.class, game.getScreen());
	}
}
