/*
 * A single action with no arguments and no result, fit for a lambda.
 */
package com.talraria.battle.sprite;

public interface Callback {
	void run();
}
