package com.lorvevel.memebuttons.emotionaldamage;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop version: the game in a portrait window, like a phone's screen.
 */
public class DesktopLauncher {
	public static void main (String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Emotional Damage");
		// DesktopLauncherTest expects exactly this 480 x 720 window, so change both together.
		config.setWindowedMode(480, 720);
		// Runs the main loop here, so main returns only once the app exits.
		new Lwjgl3Application(new GameMain(), config);
	}
}
