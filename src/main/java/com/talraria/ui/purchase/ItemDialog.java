/*
 * Builds an 840 by 480 item offer: a full-size backdrop, a centered panel, an icon, a caption, and
 * close and buy buttons placed relative to the panel, plus an extra image that depends on
 * GameProgress. Close reports CANCEL. Buy hands the dialog to PriceFormat.purchase. onResult
 * removes the dialog and reports BUY for true or BUY_FAIL for false.
 */
package com.talraria.ui.purchase;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.game.GameProgress;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.billing.BillingCallback;

public final class ItemDialog extends WidgetGroup implements BillingCallback {
    private TextureAtlas iconAtlas;
    private TextureAtlas uiAtlas;
    private PurchaseCallback callback;

    public ItemDialog(PurchaseCallback callback) {
        this.callback = callback;
        iconAtlas = GameAssets.getInstance().getIconAtlas();
        uiAtlas = GameAssets.getInstance().getUiAtlas();

        setSize(840, 480);

        Image black = new Image(uiAtlas.findRegion("black"));
        black.setSize(840, 480);
        addActor(black);

        Image back = new Image(uiAtlas.findRegion("back"));
        // Centering offsets: a 300 by 360 panel gives bx = 270 and by = 60, the base for every
        // position below.
        float bx = (840 - back.getWidth()) / 2;
        float by = (480 - back.getHeight()) / 2;

        back.setPosition(bx, by);
        addActor(back);
        // The fstfont image is added only when isFirstTime() returns false. The flag is read once,
        // at construction, so a later change does not alter a dialog already built.
        if(!GameProgress.getInstance().isFirstTime()){
            Image fst = new Image(iconAtlas.findRegion("fstfont"));
            fst.setPosition(bx + 20, by + 200);
            addActor(fst);
        }
        //icon
        Image icon = new Image(iconAtlas.findRegion("icon1"));
        icon.setPosition(80 + bx, 180 + by);
        addActor(icon);

        Image font1 = new Image(iconAtlas.findRegion("font1"));
        font1.setPosition(16 + bx, 95 + by);
        addActor(font1);

        ButtonStyle style = new ButtonStyle();
        style.down = new TextureRegionDrawable(uiAtlas.findRegion("closedown"));
        style.up = new TextureRegionDrawable(uiAtlas.findRegion("closeup"));

        Button btncancel = new Button(style);
        // With bx = 270 and by = 60 the close button sits at (465, 295) and the buy button at
        // (320, 90).
        btncancel.setPosition(195 + bx, 235 + by);
        btncancel.addListener(new ItemCancelListener(this, callback));
        addActor(btncancel);


        ButtonStyle style1 = new ButtonStyle();
        style1.down = new TextureRegionDrawable(uiAtlas.findRegion("down"));
        style1.up = new TextureRegionDrawable(uiAtlas.findRegion("up"));

        Button btnContinue = new Button(style1);
        btnContinue.setPosition(50 + bx, 30 + by);
        btnContinue.addListener(new ItemBuyListener(this));
        addActor(btnContinue);

    }

    public void close() {
        this.remove();
    }

    @Override
    public void onResult(boolean result) {
        // Removal comes first, so both outcomes close the dialog.
        this.remove();
        if (result) {
            callback.onPurchaseResult(PurchaseResult.BUY);
        } else {
            callback.onPurchaseResult(PurchaseResult.BUY_FAIL);
        }
    }
}
