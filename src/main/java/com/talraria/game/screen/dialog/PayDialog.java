/*
 * Builds an 840x480 purchase panel from the UI and icon atlases, and ends it in one of two ways.
 * The cancel button gets a PayCancelListener, which removes the dialog and reports CANCEL. The buy
 * button gets a PayBuyListener holding this dialog, and the billing outcome comes back through
 * onResult, which removes the dialog and reports BUY or BUY_FAIL. On both paths the removal comes
 * before the callback runs.
 */
package com.talraria.game.screen.dialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.billing.BillingCallback;
import com.talraria.ui.purchase.PurchaseCallback;
import com.talraria.ui.purchase.PurchaseResult;

/**
 * The weapon pack's purchase dialog. It reports to the caller's callback and is the
 * BillingCallback for its buy button.
 */
public final class PayDialog extends WidgetGroup implements BillingCallback {
    private PurchaseCallback callback;

    public PayDialog(PurchaseCallback callback) {
        this.callback = callback;
        TextureAtlas uiAtlas = GameAssets.getInstance().getUiAtlas();
        TextureAtlas iconAtlas = GameAssets.getInstance().getIconAtlas();

        setSize(840, 480);

        // The full-size black image is touchable, so a touch anywhere on the dialog lands on it
        // rather than on actors beneath.
        Image black = new Image(uiAtlas.findRegion("black"));
        black.setSize(840, 480);
        addActor(black);

        Image back = new Image(uiAtlas.findRegion("back"));
        // Centres the back panel. A 600-wide region, for example, gives bx = (840 - 600) / 2 =
        // 120. The icon, text and buttons below are offset from bx and by, so they stay on the
        // panel.
        float bx = (840 - back.getWidth()) / 2;
        float by = (480 - back.getHeight()) / 2;
        back.setPosition(bx, by);
        addActor(back);

        Image icon = new Image(iconAtlas.findRegion("iconsuper"));
        icon.setPosition(80 + bx, 180 + by);
        addActor(icon);

        Image font1 = new Image(iconAtlas.findRegion("superfont"));
        font1.setPosition(50 + bx, 95 + by);
        addActor(font1);

        ButtonStyle style = new ButtonStyle();
        style.down = new TextureRegionDrawable(uiAtlas.findRegion("closedown"));
        style.up = new TextureRegionDrawable(uiAtlas.findRegion("closeup"));

        Button btncancel = new Button(style);
        btncancel.setPosition(195 + bx, 235 + by);
        // Gets the same callback the dialog keeps, so a cancel and a billing outcome reach one
        // receiver.
        btncancel.addListener(new PayCancelListener(this, callback));
        addActor(btncancel);

        ButtonStyle style1 = new ButtonStyle();
        style1.down = new TextureRegionDrawable(uiAtlas.findRegion("down"));
        style1.up = new TextureRegionDrawable(uiAtlas.findRegion("up"));

        Button btnContinue = new Button(style1);
        btnContinue.setPosition(50 + bx, 30 + by);
        // This dialog goes to the buy listener; as a BillingCallback, its onResult is where the
        // billing outcome arrives.
        btnContinue.addListener(new PayBuyListener(this));
        addActor(btnContinue);
    }

    public void close() {
        this.remove();
    }

    @Override
    public void onResult(boolean result) {
        this.remove();
        // true maps to BUY and false to BUY_FAIL; within this dialog, CANCEL comes only from the
        // cancel button.
        callback.onPurchaseResult(result ? PurchaseResult.BUY : PurchaseResult.BUY_FAIL);
    }
}
