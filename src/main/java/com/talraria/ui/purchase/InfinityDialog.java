/*
 * Builds an 840 by 480 infinity offer with a backdrop, a centered panel, an icon, a caption, close
 * and buy buttons, and optionally an image that buys with in-game gold. Close reports CANCEL. Buy
 * hands the dialog to PriceFormat.purchase. onResult removes the dialog and reports BUY for true
 * or BUY_FAIL for false. The gold image's listener, InfinityGoldBuyListener, settles that path
 * itself without calling PriceFormat.
 */
package com.talraria.ui.purchase;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.billing.BillingCallback;

public final class InfinityDialog extends WidgetGroup implements BillingCallback {
    private TextureAtlas iconAtlas;
    private TextureAtlas uiAtlas;
    private PurchaseCallback callback;

    public InfinityDialog(boolean showBuy, PurchaseCallback callback) {
        this.callback = callback;
        iconAtlas = GameAssets.getInstance().getIconAtlas();
        uiAtlas = GameAssets.getInstance().getUiAtlas();

        setSize(840, 480);

        Image black = new Image(uiAtlas.findRegion("black"));
        black.setSize(840, 480);
        addActor(black);

        Image back = new Image(uiAtlas.findRegion("back"));
        // Centering offsets: a 300 by 360 panel region gives bx = (840 - 300) / 2 = 270 and by =
        // (480 - 360) / 2 = 60.
        float bx = (840 - back.getWidth()) / 2;
        float by = (480 - back.getHeight()) / 2;

        back.setPosition(bx, by);
        addActor(back);
        //icon
        Image icon = new Image(iconAtlas.findRegion("iconinfinite"));
        icon.setPosition(80 + bx, 180 + by);
        addActor(icon);

        Image font1 = new Image(iconAtlas.findRegion("Infinitefont"));
        font1.setPosition(46 + bx, 100 + by);
        addActor(font1);

        ButtonStyle style = new ButtonStyle();
        style.down = new TextureRegionDrawable(uiAtlas.findRegion("closedown"));
        style.up = new TextureRegionDrawable(uiAtlas.findRegion("closeup"));

        Button btncancel = new Button(style);
        btncancel.setPosition(195 + bx, 235 + by);
        btncancel.addListener(new InfinityCancelListener(this, callback));
        addActor(btncancel);


        ButtonStyle style1 = new ButtonStyle();
        style1.down = new TextureRegionDrawable(uiAtlas.findRegion("down"));
        style1.up = new TextureRegionDrawable(uiAtlas.findRegion("up"));

        Button btnContinue = new Button(style1);
        btnContinue.setPosition(50 + bx, 30 + by);
        btnContinue.addListener(new InfinityBuyListener(this));
        addActor(btnContinue);

        // The extra image is added only when showBuy is true. Being added last, it draws above
        // every other child.
        if (showBuy) {
            Image buybullet = new Image(iconAtlas.findRegion("buybullet"));
            // The position is relative to the panel: with by = 60 the image sits at y = 360,
            // higher than any other child's offset.
            buybullet.setPosition(bx + 18, by + 300);
            addActor(buybullet);
            buybullet.addListener(new InfinityGoldBuyListener(this, callback));
        }
    }

    public void close() {
        this.remove();
    }

    @Override
    public void onResult(boolean result) {
        // The dialog is removed before reporting, on both outcomes.
        this.remove();
        if (result) {
            callback.onPurchaseResult(PurchaseResult.BUY);
        } else {
            callback.onPurchaseResult(PurchaseResult.BUY_FAIL);
        }
    }
}
