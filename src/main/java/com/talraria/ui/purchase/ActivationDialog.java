/*
 * Builds the 840 by 480 activation screen from a full-size background texture, a cancel button and
 * an activate button. Cancel closes the dialog and reports CANCEL. Activate hands the dialog to
 * PriceFormat.purchase. onResult removes the dialog and reports BUY for true or BUY_FAIL for false
 * to the callback given at construction. Children are drawn in the order they are added, so the
 * background goes first.
 */
package com.talraria.ui.purchase;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talraria.game.assets.GameAssets;
import com.talraria.game.billing.BillingCallback;

public final class ActivationDialog extends WidgetGroup implements BillingCallback {
    private TextureAtlas backAtlas;
    private TextureAtlas jihuoAtlas;
    private TextureAtlas iconAtlas;
    private TextureAtlas uiAtlas;
    /**
     * Gets every result this dialog reports, from cancel and from onResult.
     */
    private PurchaseCallback callback;

    public ActivationDialog(PurchaseCallback callback) {
        this.callback = callback;
        uiAtlas = GameAssets.getInstance().getUiAtlas();
        jihuoAtlas = GameAssets.getInstance().getJihuoAtlas();
        iconAtlas = GameAssets.getInstance().getIconAtlas();
        backAtlas = GameAssets.getInstance().getBackAtlas();

        setSize(840, 480);

        Texture texture = new Texture(Gdx.files.internal("ui/jihuobg.png"));

        Image black = new Image(texture);
        black.setPosition(0, 0);
        black.setSize(black.getWidth(), black.getHeight());
        addActor(black);

        // only used to center the activation button, not shown
        Image back = new Image(uiAtlas.findRegion("back"));
        // These are centering offsets: a 500 by 280 region gives bx = (840 - 500) / 2 = 170 and by
        // = (480 - 280) / 2 = 100.
        float bx = (840 - back.getWidth()) / 2;
        float by = (480 - back.getHeight()) / 2;

        ButtonStyle style = new ButtonStyle();
        style.down = new TextureRegionDrawable(backAtlas.findRegion("backdown"));
        style.up = new TextureRegionDrawable(backAtlas.findRegion("backup"));

        Button btncancel = new Button(style);
        // The cancel button has a fixed spot near the top-right corner and is not offset by bx or
        // by.
        btncancel.setPosition(780, 430);
        btncancel.addListener(new ActivationCancelListener(this, callback));
        addActor(btncancel);


        ButtonStyle style1 = new ButtonStyle();
        style1.down = new TextureRegionDrawable(jihuoAtlas.findRegion("jihuodown"));
        style1.up = new TextureRegionDrawable(jihuoAtlas.findRegion("jihuoup"));

        Button btnContinue = new Button(style1);
        // With bx = 170 and by = 100 the button lands at (208, 5), 95 below where the centered
        // region's bottom edge would be.
        btnContinue.setPosition(38 + bx, 0 + by - 95);
        btnContinue.addListener(new ActivationBuyListener(this));
        addActor(btnContinue);

    }

    public void close() {
        this.remove();
    }

    @Override
    public void onResult(boolean result) {
        // The dialog is removed before reporting, so it closes on both outcomes.
        this.remove();
        if (result) {
            callback.onPurchaseResult(PurchaseResult.BUY);
        } else {
            callback.onPurchaseResult(PurchaseResult.BUY_FAIL);
        }
    }
}
