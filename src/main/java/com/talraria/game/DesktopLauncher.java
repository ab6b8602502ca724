/*
 * Opens an 840 by 480 desktop window, the same size as the battle HUD's FillViewport, running
 * GameMain.
 */
package com.talraria.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public final class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Battle Shop");
		config.setWindowedMode(840, 480);
		new Lwjgl3Application(new GameMain(), config);
	}
}
