/*
 * Outcomes a dialog reports: cancelled, bought, purchase failed, or too little gold.
 */
package com.talraria.ui.purchase;

public enum PurchaseResult {
    CANCEL,
    BUY,
    BUY_FAIL,
    NEED_GOLD
}
