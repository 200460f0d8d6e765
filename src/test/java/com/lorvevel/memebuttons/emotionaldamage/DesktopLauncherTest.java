/*
 * Runs DesktopLauncher.main on its own thread, because the LWJGL3 application loop blocks until
 * exit, then waits until 10 frames are drawn or the thread ends. It checks the 480 x 720 window
 * and that sounds[3] is set, asks the app to exit, joins, and rethrows anything the thread threw.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

/** The desktop start in a real window; run under xvfb-run where there is no display. */
public class DesktopLauncherTest {

    @Test(timeout = 60000)
    public void opensTheGameWindowAndDrawsFrames() throws Exception {
        Throwable[] failure = new Throwable[1];
        Thread desktop = new Thread(() -> {
            try {
                DesktopLauncher.main(new String[0]);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        desktop.start();
        while (desktop.isAlive() && (Gdx.graphics == null || Gdx.graphics.getFrameId() < 10)) Thread.sleep(50);
        if (failure[0] == null) {
            GameMain game = (GameMain) Gdx.app.getApplicationListener();
            assertEquals(480, Gdx.graphics.getWidth());
            assertEquals(720, Gdx.graphics.getHeight());
            assertNotNull(game.sounds[3]);
            Gdx.app.exit();
        }
        desktop.join();
        if (failure[0] != null) throw new AssertionError("the desktop start failed", failure[0]);
    }
}
