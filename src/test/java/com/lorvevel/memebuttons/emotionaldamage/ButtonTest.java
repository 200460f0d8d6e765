/*
 * Exercises Button inside a running Android game. setUp starts the game with
 * AndroidLauncherTest.startGame so that libGDX's graphics and input are live, then makes its own
 * SpriteBatch and a 100 x 100 button from two textures. Each touch is followed by one render of
 * the button in that batch. press reads wasPushed after both the down and the up.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A 100 x 100 button in the bottom-left corner of the running Android game's 480 x 800 screen. */
@RunWith(RobolectricTestRunner.class)
public class ButtonTest {
    private AndroidLauncher activity;
    private SpriteBatch batch;
    private Button button;

    @Before
    public void setUp() {
        activity = AndroidLauncherTest.startGame();
        batch = new SpriteBatch();
        button = new Button("b1.png", "b1p.png");
        button.setSizeX((short) 100);
        button.setSizeY((short) 100);
    }

    /** A touch at x, y from the top-left, then a frame of the button. */
    private void touch(int action, float x, float y) {
        AndroidLauncherTest.touch(activity, action, x, y);
        batch.begin();
        button.renderButton(batch);
        batch.end();
    }

    private boolean press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return button.wasPushed();
    }

    @Test
    public void countsOncePerPressReleasedInsideItsBounds() {
        // A touch that starts inside the button but moves out and is released outside does not
        // count.
        touch(MotionEvent.ACTION_DOWN, 50, 750);
        touch(MotionEvent.ACTION_MOVE, 300, 300);
        touch(MotionEvent.ACTION_UP, 300, 300);
        assertFalse(button.wasPushed());
        // Touch Y is flipped: 50 from the top is 750 from the bottom, outside the button.
        assertFalse(press(50, 50));
        assertTrue(press(50, 750));
        // Each press is reported once: a second call with no new press gives false.
        assertFalse(button.wasPushed());
    }

    @Test
    public void disablingNeedsADisabledTextureAndStopsPressesUntilEnabled() {
        button.disableButton();
        // With no disabled texture, disableButton leaves the button working; after
        // addDisabledTexture it blocks presses until enableButton.
        assertTrue(press(50, 750));
        button.addDisabledTexture("b2.png");
        button.disableButton();
        assertFalse(press(50, 750));
        button.enableButton();
        assertTrue(press(50, 750));
    }

    @Test
    public void animatedButtonTurnsAtItsMinimumSize() {
        button.setMinMaxAnimation(1f, 1.2f);
        // 0.9 starts below the minimum of 1. The first frame still shrinks the size and the second
        // grows it, so the direction turns once the size is found under the minimum.
        button.setSize(0.9f);
        batch.begin();
        button.renderAnimatedButton(batch);
        float turned = button.getSize();
        assertTrue(turned < 0.9f);
        button.renderAnimatedButton(batch);
        batch.end();
        assertTrue(button.getSize() > turned);
    }

    @Test
    public void disposeFreesOnlyTheTexturesItLoaded() {
        int managed = Texture.getNumManagedTextures();
        button.addDisabledTexture("b2.png");
        button.dispose();
        // The constructor's two textures plus b2.png make three. The count was read before b2.png
        // was added, so freeing all three leaves managed - 2.
        assertEquals(managed - 2, Texture.getNumManagedTextures());

        Texture up = new Texture("b3.png"), down = new Texture("b3p.png"), shared = new Texture("b4.png");
        new Button(up, down).dispose();
        Button loaded = new Button("b1.png", "b1p.png");
        loaded.setDisableButtonPointer(shared);
        loaded.dispose();
        // Textures passed in, or set with setDisableButtonPointer, keep a nonzero GL handle after
        // dispose, because libGDX sets the handle to 0 only when a texture is freed.
        assertNotEquals(0, up.getTextureObjectHandle());
        assertNotEquals(0, down.getTextureObjectHandle());
        assertNotEquals(0, shared.getTextureObjectHandle());
    }
}
