/*
 * Builds and runs the shop screen on a fixed 840x480 stage. The stage holds three tab check boxes,
 * a battle button, a gold counter, a scrolling item table and an upgrade panel. The rifle, shell
 * and gift lists all refill the same itemTable from scratch, reading GameProgress and WeaponData
 * to decide whether each row is locked, owned or buyable. The listener objects created here all
 * receive this screen. The show* methods add dialogs, prompts or purchase feedback on top of the
 * stage. The constructor builds every widget before it picks which list and overlay appear first.
 */
package com.talraria.shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.talraria.game.GameProgress;
import com.talraria.game.billing.PriceFormat;
import com.talraria.game.model.item.ItemPanel;
import com.talraria.game.model.weapon.WeaponData;
import com.talraria.game.model.weapon.WeaponType;
import com.talraria.game.screen.dialog.BackPanel;
import com.talraria.game.screen.dialog.ConfirmDialog;
import com.talraria.game.screen.dialog.HintDialog;
import com.talraria.game.screen.dialog.NoticeDialog;
import com.talraria.game.screen.dialog.PayDialog;
import com.talraria.game.screen.guide.ShopGuide;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.util.NumberLabel;
import com.talraria.game.util.ProgressBar;

public final class ShopScreen implements Screen {
	private OrthographicCamera camera;
	/**
	 * Virtual world size in stage units: every widget position below is given in this 840x480
	 * space, not in device pixels.
	 */
	private int screenWidth;
	private int screenHeight;

	/**
	 * Receives input and draws every widget; it becomes the input processor in the constructor and
	 * is the only thing dispose() frees.
	 */
	Stage stage;
	TextureAtlas atlas;
	/**
	 * Weapon icons, looked up by the global weapon index, or by the index plus "lock" for locked
	 * rows.
	 */
	TextureAtlas itemAtlas;
	private BitmapFont font;
	/**
	 * Shared white label style used for names, prices and unlock levels in every list.
	 */
	Label.LabelStyle labelStyle;
	Sound buySound;
	Sound clickSound;
	/**
	 * Private and written only by the three build*List methods, so a change in gold shows on
	 * screen after the next list rebuild.
	 */
	private NumberLabel coinCounter;
	/**
	 * Content of the scroll pane: each build*List clears it and adds one 800x127 group per item,
	 * so only one tab's rows exist at a time.
	 */
	Table itemTable;
	/**
	 * Placed at y = 480 - 120 = 360; upgradeSupportItems refreshes its entries 18 to 20.
	 */
	ItemPanel upgradePanel;
	private TextureAtlas uiAtlas;

	public ShopScreen() {
		Gdx.input.setCatchBackKey(true);// 拦截手机返回键
		camera = new OrthographicCamera();
		screenWidth = 840;
		screenHeight = 480;
		// FillViewport scales the 840x480 world to cover the whole window while keeping the aspect
		// ratio, so edges can be cropped on screens of another ratio.
		stage = new Stage(new FillViewport(screenWidth, screenHeight));
		// Replaces the previous screen's input processor, so clicks now go only to this stage's
		// widgets.
		Gdx.input.setInputProcessor(stage);

		atlas = GameAssets.getInstance().getShopAtlas();
		itemAtlas = GameAssets.getInstance().getWeaponAtlas();
		font = GameAssets.getInstance().getFont();
		labelStyle = new LabelStyle(font, Color.WHITE);
		buySound = GameAssets.getInstance().getBuySound();
		clickSound = GameAssets.getInstance().getClickSound();
		uiAtlas = GameAssets.getInstance().getUiAtlas();
		AssetManager manager = GameAssets.getInstance().getManager();

		// Full-screen background, added first so every later actor draws above it;
		// AssetManager.get throws if this texture was not loaded beforehand.
		Image back = new Image(manager.get("ui/shop/back.png", Texture.class));
		stage.addActor(back);

		final ImageButton back2main = new ImageButton(new ImageButtonStyle() {
			{
				down = new TextureRegionDrawable(atlas.findRegion("backdown"));
				up = new TextureRegionDrawable(atlas.findRegion("backup"));
			}
		});
		// Anchored 65 units in from the top-right corner, at (775, 415).
		back2main.setPosition(screenWidth - 65, screenHeight - 65);
		stage.addActor(back2main);
		back2main.addListener(new BackClickListener(this));

		// Groups the three tabs so that at most one of them stays checked at a time.
		ButtonGroup weaponBg = new ButtonGroup();

		// Tabs are check boxes with empty text, so only the on and off images show.
		CheckBox rifleBtn = new CheckBox("", new CheckBox.CheckBoxStyle() {
			{
				checkboxOn = new TextureRegionDrawable(
						atlas.findRegion("gundown"));
				checkboxOff = new TextureRegionDrawable(
						atlas.findRegion("gunup"));
				// ShopScreen.this is needed because inside this anonymous style subclass a bare
				// font would name the style's own field.
				font = ShopScreen.this.font;
				fontColor = Color.WHITE;
				downFontColor = Color.RED;
			}
		});
		rifleBtn.setPosition(20, 412);
		weaponBg.add(rifleBtn);
		stage.addActor(rifleBtn);
		rifleBtn.addListener(new RifleTabListener(this));

		CheckBox shellBtn = new CheckBox("", new CheckBox.CheckBoxStyle() {
			{
				checkboxOn = new TextureRegionDrawable(
						atlas.findRegion("shelldown"));
				checkboxOff = new TextureRegionDrawable(
						atlas.findRegion("shellup"));
				font = ShopScreen.this.font;
				fontColor = Color.WHITE;
				downFontColor = Color.RED;
			}
		});
		shellBtn.setPosition(150, 412);
		weaponBg.add(shellBtn);
		stage.addActor(shellBtn);
		shellBtn.addListener(new ShellTabListener(this));

		CheckBox giftBtn = new CheckBox("", new CheckBox.CheckBoxStyle() {
			{
				checkboxOn = new TextureRegionDrawable(
						atlas.findRegion("propsdown"));
				checkboxOff = new TextureRegionDrawable(
						atlas.findRegion("propsup"));
				font = ShopScreen.this.font;
			}
		});
		giftBtn.setPosition(280, 412);
		weaponBg.add(giftBtn);
		stage.addActor(giftBtn);
		giftBtn.addListener(new GiftTabListener(this));

		// 开炮
		ImageButton startBtn = new ImageButton(new ImageButtonStyle() {
			{
				down = new TextureRegionDrawable(atlas.findRegion("battledown"));
				up = new TextureRegionDrawable(atlas.findRegion("battleup"));
			}
		});
		startBtn.setPosition(343, 15);
		stage.addActor(startBtn);
		startBtn.addListener(new BattleClickListener(this));

		// Sits at (565, 425) in the top bar; it gets its first value when the initial list is
		// built at the end of the constructor.
		coinCounter = new NumberLabel(atlas.findRegion("num"), "0123456789/");
		coinCounter.setPosition(565, screenHeight - 55);
		stage.addActor(coinCounter);

		// Only vertical scroll parts are styled, since the 820-wide pane holds 800-wide rows.
		ScrollPaneStyle scrollPaneStyle = new ScrollPaneStyle() {
			{
				vScrollKnob = new TextureRegionDrawable(
						atlas.findRegion("knob"));
				vScroll = new TextureRegionDrawable(atlas.findRegion("slider"));
			}
		};

		itemTable = new Table();
		final ScrollPane itemScrollPane = new ScrollPane(itemTable,
				scrollPaneStyle);
		// Keeps the scroll bar visible; overscroll is off horizontally and on vertically.
		itemScrollPane.setFadeScrollBars(false);
		itemScrollPane.setOverscroll(false, true);
		itemScrollPane.setSize(820, 310);
		// Spans y 95 to 405, between the battle button at y 15 and the tabs at y 412.
		itemScrollPane.setPosition(0, 95);
		stage.addActor(itemScrollPane);

		upgradePanel = new ItemPanel(screenHeight - 120);
		stage.addActor(upgradePanel);

		GameProgress gameProgress = GameProgress.getInstance();
		// Starts the looping music only if music is enabled and it is not already playing, so
		// music that is already running is not restarted.
		if (gameProgress.isMusicOn()) {
			Music bgm = GameAssets.getInstance().getBgm();
			if (!bgm.isPlaying()) {
				bgm.setLooping(true);
				bgm.play();
			}
		}

		// With level 1 and rifle index 1 equipped, the rifle list is shown with a ShopGuide on
		// top. Otherwise the gift-shown flag decides between the rifle list and the gift tab with
		// a BackPanel.
		if (gameProgress.getLevel() == 1 && gameProgress.getEquippedRifle() == 1) {
			buildRifleList();
			stage.addActor(new ShopGuide(new ShopGuideListener(this, gameProgress)));
		} else {
			if (gameProgress.isGiftShown()) {
				buildRifleList();
			} else {
				// Keeps the highlighted tab in step with the gift list built next.
				giftBtn.setChecked(true);
				buildGiftList();
				showBackPanel();
			}
		}

	}

	final void showPayDialog(int priceId) {
		// Added last, so the dialog draws above the shop widgets and is hit first by touches.
		stage.addActor(new PayDialog(new PayDialogListener(this, priceId)));
	}

	/**
	 * Adds one row for each WeaponData entry of type RIFLE, in array order. i stays the global
	 * weapon index and is used for all WeaponData arrays and for the icon region names.
	 */
	final void buildRifleList() {
		coinCounter.setValue(String.valueOf(GameProgress.getInstance().getGold()));
		// Drops the previous tab's rows, and their listeners with them, before new rows are added.
		itemTable.clear();

		GameProgress gameProgress = GameProgress.getInstance();

		// Recreated on every rebuild and shared only by this list's equip boxes, so at most one
		// rifle box can be checked.
		ButtonGroup bg = new ButtonGroup();
		for (int i = 0; i < WeaponData.TYPES.length; i++) {
			if (WeaponData.TYPES[i] == WeaponType.RIFLE) {
				// Starting a new row before each add stacks the groups vertically, one group per
				// row.
				itemTable.row();
				Group weaponGroup = new Group();
				// A Group does not size itself from its children, so this explicit 800x127 is the
				// size the table lays out.
				weaponGroup.setSize(800, 127);

				Image bgImage = new Image(atlas.findRegion("frame"));
				weaponGroup.addActor(bgImage);

				// Owning the weapon pack overrides level locks: at level 3 with an unlock level of
				// 5, the row is locked only when hasWeaponPack() is false.
				if (gameProgress.getLevel() < WeaponData.UNLOCK_LEVELS[i]
						&& gameProgress.hasWeaponPack() == false) {
					// 名字
					Label name = new Label("???", labelStyle);
					name.setPosition(30, 65);
					weaponGroup.addActor(name);

					// 属性
					Image info = new Image(atlas.findRegion("info3"));
					info.setPosition(385, 20);
					weaponGroup.addActor(info);

					// 按钮
					Image lockFrame = new Image(atlas.findRegion("lockframe"));
					lockFrame.setPosition(16, 7);
					weaponGroup.addActor(lockFrame);

					Image lock = new Image(atlas.findRegion("lock"));
					lock.setPosition(668, 35);
					weaponGroup.addActor(lock);

					// 图标
					Image icon = new Image(itemAtlas.findRegion(i + "lock"));
					icon.setPosition(161, 29);
					weaponGroup.addActor(icon);

					// A one-digit unlock level is shifted 5 units right: level 7 draws at x 693,
					// level 12 at x 688.
					int off = 0;
					if (WeaponData.UNLOCK_LEVELS[i] < 10) {
						off = 5;
					}
					Label lockProgress = new Label(String
							.valueOf(WeaponData.UNLOCK_LEVELS[i]), labelStyle);
					lockProgress.setPosition(688 + off, 36);
					weaponGroup.addActor(lockProgress);
				} else {
					// 名字
					Label name = new Label(WeaponData.NAMES[i], labelStyle);
					name.setPosition(30, 65);
					weaponGroup.addActor(name);

					// 属性
					Image info = new Image(atlas.findRegion("info1"));
					info.setPosition(385, 20);
					weaponGroup.addActor(info);

					// Four bars show STATS[i][0] to STATS[i][3] from top to bottom, at y 89, 68,
					// 45 and 23.
					ProgressBar processb2 = new ProgressBar(
							atlas.findRegion("processb2"), 7, true);
					processb2.setProgress(WeaponData.STATS[i][0]);
					processb2.setPosition(437, 89);
					weaponGroup.addActor(processb2);

					ProgressBar process1 = new ProgressBar(
							atlas.findRegion("process1"), 7, true);
					process1.setProgress(WeaponData.STATS[i][1]);
					process1.setPosition(437, 68);
					weaponGroup.addActor(process1);

					ProgressBar processb3 = new ProgressBar(
							atlas.findRegion("processb3"), 7, true);
					processb3.setProgress(WeaponData.STATS[i][2]);
					processb3.setPosition(437, 45);
					weaponGroup.addActor(processb3);

					ProgressBar process2 = new ProgressBar(
							atlas.findRegion("process2"), 7, true);
					process2.setProgress(WeaponData.STATS[i][3]);
					process2.setPosition(437, 23);
					weaponGroup.addActor(process2);

					// 图标
					Image icon = new Image(itemAtlas.findRegion(String
							.valueOf(i)));
					icon.setPosition(161, 29);
					weaponGroup.addActor(icon);

					// 按钮
					if (gameProgress.ownsWeapon(i)) {
						CheckBox equipButton = new CheckBox("",
								new CheckBox.CheckBoxStyle() {
									{
										checkboxOn = new TextureRegionDrawable(
												atlas
														.findRegion("equipdown"));
										checkboxOff = new TextureRegionDrawable(
												atlas.findRegion("equipup"));
										font = ShopScreen.this.font;
									}
								});
						equipButton.setPosition(655, 42);
						weaponGroup.addActor(equipButton);
						bg.add(equipButton);
						// The last argument is true for rifles; buildShellList passes false for
						// shells.
						equipButton.addListener(new EquipClickListener(this, equipButton, i,
								true));
						// Called after bg.add, so the group keeps a single checked box; only the
						// equipped rifle's box ends up checked.
						if (gameProgress.getEquippedRifle() == i) {
							equipButton.setChecked(true);
						}
						// The equipped rifle gets the "equiped" marker, and every other owned
						// rifle gets "got".
						if (gameProgress.getEquippedRifle() == i) {
							Image equiped = new Image(atlas
									.findRegion("equiped"));
							equiped.setPosition(22, 19);
							weaponGroup.addActor(equiped);
						} else {
							Image got = new Image(atlas.findRegion("got"));
							got.setPosition(30, 30);
							weaponGroup.addActor(got);
						}
					} else {
						ImageButton buyButton = new ImageButton(
								new ImageButtonStyle() {
									{
										down = new TextureRegionDrawable(atlas
												.findRegion("buydown"));
										up = new TextureRegionDrawable(atlas
												.findRegion("buyup"));
									}
								});
						buyButton.setPosition(655, 42);
						weaponGroup.addActor(buyButton);
						// Takes the same rifle flag as the equip listener, with the weapon index
						// i.
						buyButton.addListener(new BuyClickListener(this, this, i,
								true));

						Image gold = new Image(atlas.findRegion("gold"));
						gold.setPosition(30, 32);
						weaponGroup.addActor(gold);

						NumberLabel price = new NumberLabel(atlas
								.findRegion("num"), "0123456789/");
						// The price comes from WeaponData.PRICES[i] and is drawn with the same
						// digit strip as the gold counter.
						price.setValue(String.valueOf(WeaponData.PRICES[i]));
						price.setPosition(60, 32);
						weaponGroup.addActor(price);
					}
				}

				itemTable.add(weaponGroup);
			}
		}
		// Lays out the rebuilt rows now instead of waiting for the next draw.
		itemTable.layout();
	}

	/**
	 * These four arrays run in parallel, one entry per gift row. The loop runs to giftKeys.length
	 * and indexes the other three arrays by the same i, so all four must keep the same length.
	 */
	private static final String[] giftKeys = { "giftsuper", "giftbullet",
			"giftgold", "giftshell", "giftsuport" };
	private static final String[] giftNames = { "武器大礼包", "无尽子弹", "金币礼包",
			"炮弹礼包", "支援礼包" };
	private static final String[] giftDescriptions = { "永久获得15把炫酷武器，性价比极高，特别推荐！",
			"获得无尽子弹，让你的钢铁风暴永不停息！", "打开即可获得10000金币。", "打开即可获得30枚炮弹。",
			"打开即可获得3次火力支援。" };
	/**
	 * Passed to PriceFormat.format for the displayed text and to GiftBuyListener when buying.
	 */
	private static final int[] giftPrices = { 0, 1, 2, 3, 4 };

	final void buildGiftList() {
		coinCounter.setValue(String.valueOf(GameProgress.getInstance().getGold()));
		itemTable.clear();
		GameProgress gameProgress = GameProgress.getInstance();

		// Built once and shared by the description areas of all five rows.
		TextFieldStyle style = new TextFieldStyle();
		style.font = font;
		style.fontColor = Color.WHITE;

		for (int i = 0; i < giftKeys.length; i++) {
			itemTable.row();
			Group weaponGroup = new Group();
			weaponGroup.setSize(800, 127);

			Image bgImage = new Image(atlas.findRegion("frame"));
			weaponGroup.addActor(bgImage);

			Label name = new Label(giftNames[i], labelStyle);
			name.setPosition(30, 65);
			weaponGroup.addActor(name);

			// Touch is disabled so the description cannot be tapped into or edited; the text wraps
			// inside 200x75.
			TextArea information = new TextArea(giftDescriptions[i], style);
			information.setPosition(400, 8);
			information.setSize(200, 75);
			information.setTouchable(Touchable.disabled);
			weaponGroup.addActor(information);

			Image icon = new Image(atlas.findRegion(giftKeys[i]));
			icon.setPosition(161, 29);
			weaponGroup.addActor(icon);

			// Only row 0 (weapon pack) and row 1 (infinite bullets) can show as owned; the other
			// gifts always keep a price and a buy button.
			if ((i == 0 && gameProgress.hasWeaponPack())
					|| (i == 1 && gameProgress.hasInfiniteBullets())) {
				Image got = new Image(atlas.findRegion("got"));
				got.setPosition(30, 30);
				weaponGroup.addActor(got);
			} else {
				// The formatted price sits between the currency sign and the unit character.
				Label price = new Label("￥" + PriceFormat.format(giftPrices[i])
						+ "元", labelStyle);
				price.setPosition(30, 38);
				weaponGroup.addActor(price);

				ImageButton buyButton = new ImageButton(new ImageButtonStyle() {
					{
						down = new TextureRegionDrawable(atlas
								.findRegion("buydown"));
						up = new TextureRegionDrawable(atlas
								.findRegion("buyup"));
					}
				});
				buyButton.setPosition(655, 42);
				weaponGroup.addActor(buyButton);
				buyButton.addListener(new GiftBuyListener(
						this, giftPrices[i]));
			}

			itemTable.add(weaponGroup);
		}
		itemTable.layout();
	}

	final void showBackPanel() {
		// Like the other overlays, it is added last so it sits above the current list.
		stage.addActor(new BackPanel(new BackPanelListener(this)));
	}

	/**
	 * Uses the same row scheme as buildRifleList, but for SHELL weapons. Shell rows have two stat
	 * bars instead of four, compare against getEquippedShell(), and pass false as the rifle flag.
	 */
	final void buildShellList() {
		coinCounter.setValue(String.valueOf(GameProgress.getInstance().getGold()));
		itemTable.clear();

		GameProgress gameProgress = GameProgress.getInstance();

		ButtonGroup bg = new ButtonGroup();
		for (int i = 0; i < WeaponData.TYPES.length; i++) {
			if (WeaponData.TYPES[i] == WeaponType.SHELL) {
				itemTable.row();
				Group weaponGroup = new Group();
				weaponGroup.setSize(800, 127);

				Image bgImage = new Image(atlas.findRegion("frame"));
				weaponGroup.addActor(bgImage);

				if (gameProgress.getLevel() < WeaponData.UNLOCK_LEVELS[i]
						&& gameProgress.hasWeaponPack() == false) {
					// 名字
					Label name = new Label("???", labelStyle);
					name.setPosition(30, 65);
					weaponGroup.addActor(name);

					// 图标
					Image icon = new Image(itemAtlas.findRegion(i + "lock"));
					icon.setPosition(161, 29);
					weaponGroup.addActor(icon);

					// 属性
					Image info = new Image(atlas.findRegion("info4"));
					info.setPosition(385, 20);
					weaponGroup.addActor(info);

					// 按钮
					Image lockFrame = new Image(atlas.findRegion("lockframe"));
					lockFrame.setPosition(16, 7);
					weaponGroup.addActor(lockFrame);

					Image lock = new Image(atlas.findRegion("lock"));
					lock.setPosition(668, 35);
					weaponGroup.addActor(lock);

					// The same one-digit shift as in the rifle list: level 7 draws at x 693.
					int off = 0;
					if (WeaponData.UNLOCK_LEVELS[i] < 10) {
						off = 5;
					}
					Label lockProgress = new Label(String
							.valueOf(WeaponData.UNLOCK_LEVELS[i]), labelStyle);
					lockProgress.setPosition(688 + off, 36);
					weaponGroup.addActor(lockProgress);
				} else {
					// 名字
					Label name = new Label(WeaponData.NAMES[i], labelStyle);
					name.setPosition(30, 65);
					weaponGroup.addActor(name);

					// 图标
					Image icon = new Image(itemAtlas.findRegion(String
							.valueOf(i)));
					icon.setPosition(161, 29);
					weaponGroup.addActor(icon);

					// 属性
					Image info = new Image(atlas.findRegion("info2"));
					// The info image sits 13 units higher than the rifle version, to fit the two
					// bars at y 73 and 37.
					info.setPosition(385, 33);
					weaponGroup.addActor(info);

					// Two bars show STATS[i][0] and STATS[i][1], top to bottom.
					ProgressBar processb2 = new ProgressBar(
							atlas.findRegion("processb2"), 7, true);
					processb2.setProgress(WeaponData.STATS[i][0]);
					processb2.setPosition(437, 73);
					weaponGroup.addActor(processb2);

					ProgressBar processb3 = new ProgressBar(
							atlas.findRegion("processb3"), 7, true);
					processb3.setProgress(WeaponData.STATS[i][1]);
					processb3.setPosition(437, 37);
					weaponGroup.addActor(processb3);

					// 按钮
					if (gameProgress.ownsWeapon(i)) {
						CheckBox equipButton = new CheckBox("",
								new CheckBox.CheckBoxStyle() {
									{
										checkboxOn = new TextureRegionDrawable(
												atlas
														.findRegion("equipdown"));
										checkboxOff = new TextureRegionDrawable(
												atlas.findRegion("equipup"));
										font = ShopScreen.this.font;
									}
								});
						equipButton.setPosition(655, 42);
						weaponGroup.addActor(equipButton);
						bg.add(equipButton);
						equipButton.addListener(new EquipClickListener(this, equipButton, i,
								false));
						if (gameProgress.getEquippedShell() == i) {
							equipButton.setChecked(true);
						}
						if (gameProgress.getEquippedShell() == i) {
							Image equiped = new Image(atlas
									.findRegion("equiped"));
							equiped.setPosition(22, 19);
							weaponGroup.addActor(equiped);
						} else {
							Image got = new Image(atlas.findRegion("got"));
							got.setPosition(30, 30);
							weaponGroup.addActor(got);
						}
					} else {
						ImageButton buyButton = new ImageButton(
								new ImageButtonStyle() {
									{
										down = new TextureRegionDrawable(atlas
												.findRegion("buydown"));
										up = new TextureRegionDrawable(atlas
												.findRegion("buyup"));
									}
								});
						buyButton.setPosition(655, 42);
						weaponGroup.addActor(buyButton);
						buyButton.addListener(new BuyClickListener(this, this, i,
								false));

						Image gold = new Image(atlas.findRegion("gold"));
						gold.setPosition(30, 32);
						weaponGroup.addActor(gold);

						NumberLabel price = new NumberLabel(atlas
								.findRegion("num"), "0123456789/");
						price.setValue(String.valueOf(WeaponData.PRICES[i]));
						price.setPosition(60, 32);
						weaponGroup.addActor(price);
					}
				}

				itemTable.add(weaponGroup);
			}
		}
		itemTable.layout();
	}

	// 道具 18-20 各升一级
	final void upgradeSupportItems() {
		GameProgress gameProgress = GameProgress.getInstance();
		for (int i = 18; i <= 20; i++) {
			// Asks for the next level of each item; the panel entry is refreshed only when
			// upgradeItem returns true, so a refused upgrade leaves the panel unchanged.
			if (gameProgress.upgradeItem(i, gameProgress.getItemLevel(i) + 1)) {
				upgradePanel.updateItem(i);
			}
		}
	}

	final void showNoticeDialog() {
		// Each show* dialog method adds a new overlay every time it is called, so calling it twice
		// stacks two overlays.
		stage.addActor(new NoticeDialog(new NoticeDialogListener(this)));
	}

	final void showConfirmDialog() {
		stage.addActor(new ConfirmDialog(false, new ConfirmDialogListener(this)));
	}

	final void showHintDialog() {
		stage.addActor(new HintDialog(new HintDialogListener(this)));
	}

	public final void showBuySuccess() {
		Image image = new Image(atlas.findRegion("buysuccess"));
		// Centres the image using its own size; the float width keeps the division from
		// truncating.
		image.setPosition((screenWidth - image.getWidth()) / 2,
				(screenHeight - image.getHeight()) / 2);
		// Holds for 1 s, fades over 0.5 s and then removes itself, so each purchase leaves no
		// actor behind.
		image.addAction(new SequenceAction(Actions.delay(1f), Actions.fadeOut(
				0.5f), Actions.removeActor()));
		stage.addActor(image);
	}

	/**
	 * Stacks a full-screen group with a dark backdrop, a centred frame and two buttons. Both
	 * button listeners receive this screen, the group and the handler.
	 */
	public final void showPrompt(final PromptHandler handler) {
		Group promptGroup = new Group();
		promptGroup.setSize(screenWidth, screenHeight);

		// The backdrop is touchable and covers the whole 840x480 world, so taps outside the
		// buttons land on it instead of the shop widgets beneath.
		Image black = new Image(uiAtlas.findRegion("black"));
		black.setSize(screenWidth, screenHeight);
		promptGroup.addActor(black);

		Image frame = new Image(atlas.findRegion("frameb"));
		// Frame origin for centring; the close button sits at (x+20, y+15) and the confirm button
		// at (x+175, y+15).
		float x = (screenWidth - frame.getWidth()) / 2;
		float y = (screenHeight - frame.getHeight()) / 2;
		frame.setPosition(x, y);
		promptGroup.addActor(frame);

		Button closeButton = new Button(new ButtonStyle() {
			{
				down = new TextureRegionDrawable(uiAtlas.findRegion("down"));
				up = new TextureRegionDrawable(uiAtlas.findRegion("up"));
			}
		});
		closeButton.setPosition(x + 20, y + 15);
		closeButton.addListener(new PromptCloseListener(this, promptGroup,
				handler));
		promptGroup.addActor(closeButton);

		Button yesButton = new Button(new ButtonStyle() {
			{
				down = new TextureRegionDrawable(atlas.findRegion("backdown2"));
				up = new TextureRegionDrawable(atlas.findRegion("backup2"));
			}
		});
		yesButton.setPosition(x + 175, y + 15);
		yesButton.addListener(new PromptYesListener(this, promptGroup,
				handler));
		promptGroup.addActor(yesButton);

		stage.addActor(promptGroup);
	}

	@Override
	public void dispose() {
		// Frees only the stage: the atlases, font, sounds and music come from GameAssets and stay
		// loaded. BackClickListener calls this right after switching screens.
		stage.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		// Clears to dark blue before drawing.
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		// Actions such as the fade in showBuySuccess advance by Gdx.graphics.getDeltaTime(), not
		// by the delta parameter.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}
}
