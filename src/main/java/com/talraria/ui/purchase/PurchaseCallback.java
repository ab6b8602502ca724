/*
 * Receives the PurchaseResult that a purchase dialog reports as it closes.
 */
package com.talraria.ui.purchase;

public interface PurchaseCallback {
    void onPurchaseResult(PurchaseResult result);
}
