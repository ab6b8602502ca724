package com.talraria.game.billing;

import billing.BillingService;

public final class PriceFormat {
	/**
	 * Yuan by price id: 0 weapon pack, 1 infinite bullets, 2 gold, 3 shells, 4 support, 5 support
	 * items in battle, 6 activation.
	 */
	private static final String[] PRICES = { "20", "10", "6", "4", "4", "2", "6" };

	private PriceFormat() {
	}

	public static String format(int priceId) {
		return PRICES[priceId];
	}

	/**
	 * Hands the payment to the billing service; its answer comes back through callback.onResult.
	 */
	public static void purchase(int priceId, BillingCallback callback) {
		BillingService.pay(format(priceId), callback::onResult);
	}
}
