/*
 * Receives the outcome of a payment as one boolean, from PriceFormat.purchase.
 */
package com.talraria.game.billing;

public interface BillingCallback {
	void onResult(boolean result);
}
