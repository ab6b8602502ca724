package com.talraria.shop;

/**
 * Told which of showPrompt's buttons was pressed: yes, or close.
 */
interface PromptHandler {
	void onPromptResult(boolean yes);
}
