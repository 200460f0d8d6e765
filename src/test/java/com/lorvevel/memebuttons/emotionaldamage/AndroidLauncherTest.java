/*
 * Checks the Android launcher under Robolectric: where its layout puts the game view and the ad
 * banner, what its androidInteractor does for messages, ad visibility, ad height and status bar
 * height, and how touches reach the running game. start() only builds the activity and runs its
 * main-looper queue. startGame() then drives AndroidGraphics' surface callbacks by hand with
 * GLStandIn, so the game is created and drawn on the test thread. touch, press and soundsPlayed
 * need a game started that way, because input reaches the game only during a frame and
 * soundsPlayed reads the game's sounds array.
 */
package com.lorvevel.memebuttons.emotionaldamage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gles_jni.GLStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The Android app as Robolectric builds it, its game run as the GL thread would on a 480 x 800 phone. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /** Starts the activity as Robolectric does, with its UI thread's queue run. */
    static AndroidLauncher start() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs what was posted meanwhile, such as View.post callbacks, so each test sees the
        // settled state.
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity, then creates the game the way GLSurfaceView's thread does. */
    static AndroidLauncher startGame() {
        AndroidLauncher activity = start();
        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        // GLStandIn is set before the surface callbacks so the GL calls made while the game starts
        // go to it; it reports every shader as compiled and every program as linked.
        graphics.setGL20(new GLStandIn());
        graphics.onSurfaceCreated(GLStandIn.GL, null);
        // Every coordinate in these tests assumes this 480 x 800 screen; for example, y 272 from
        // the top is 528 from the bottom.
        graphics.onSurfaceChanged(GLStandIn.GL, 480, 800);
        // This one frame lets the game get going before any touch; after it, frames are drawn only
        // by touch, one per event.
        graphics.onDrawFrame(GLStandIn.GL);
        return activity;
    }

    static void touch(AndroidLauncher activity, int action, float x, float y) {
        // Down time and event time are both now, on the uptime clock MotionEvent uses; a frame
        // follows the dispatch because libGDX's Android input queues touch events and hands them
        // to the game during a frame.
        long now = SystemClock.uptimeMillis();
        ((AndroidGraphics) activity.getGraphics()).getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        ((AndroidGraphics) activity.getGraphics()).onDrawFrame(GLStandIn.GL);
    }

    /** Touch down and up at one point (top-left origin), with a frame after each. */
    static void press(AndroidLauncher activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    /** Sounds load from asset descriptors with id 0, so plays are read from the pool's whole record. */
    private static int soundsPlayed(AndroidLauncher activity) {
        // sounds[0] only leads to libGDX's SoundPool, which all of the game's sounds share;
        // ShadowSoundPool records every play on it, so this counts plays of any sound.
        Object sound = ((GameMain) activity.getApplicationListener()).sounds[0];
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sound, "soundPool"));
        return ((List<?>) ReflectionHelpers.getField(pool, "playedSounds")).size();
    }

    @Test
    public void startsWithGameViewAndBannerCentredAtTheBottom() {
        AndroidLauncher activity = start();
        // The content holds one RelativeLayout whose first child is the game view and whose second
        // is the banner, so the banner is drawn over the game.
        ViewGroup content = activity.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
        View banner = layout.getChildAt(1);
        assertSame(activity.getAdView(), banner);
        // getRules() holds RelativeLayout.TRUE for each rule that is set, so these two checks pin
        // the banner to the bottom centre.
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void showMessageShowsAToastUnlessTheTextIsEmpty() {
        AndroidLauncher activity = start();
        activity.androidInteractor.showMessage("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // An empty string shows no toast, so the count stays at the one from "Hello".
        activity.androidInteractor.showMessage("");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void adVisibilityHidesAndShowsTheBannerOnTheUiThread() {
        AndroidLauncher activity = start();
        // The change is posted to the UI thread, so the banner stays visible until the main looper
        // runs.
        activity.androidInteractor.adVisibility(false);
        assertEquals(View.VISIBLE, activity.getAdView().getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.getAdView().getVisibility());
        activity.androidInteractor.adVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getAdView().getVisibility());
    }

    @Test
    public void adSizeIsTheBannerHeightAndZeroWhileHidden() {
        AndroidLauncher activity = start();
        // A smart banner on a 470 dp high mdpi screen is 50 dp high.
        assertEquals(50, activity.androidInteractor.getAdSize());
        activity.androidInteractor.adVisibility(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.androidInteractor.getAdSize());
    }

    @Test
    public void statusBarHeightIsThePlatformDimension() {
        AndroidLauncher activity = start();
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        int expected = activity.getResources().getDimensionPixelSize(id);
        // Checked above zero so that the next comparison cannot pass with both sides at 0.
        assertTrue(expected > 0);
        assertEquals(expected, activity.androidInteractor.getStatusBarHeight());
    }

    @Test
    public void aPressReleasedOverAButtonPlaysASound() {
        AndroidLauncher activity = startGame();
        // Top-left button: x 30..226, y 430..626 from the bottom, so 174..370 from the top.
        press(activity, 128, 272);
        assertEquals(1, soundsPlayed(activity));
        // A press at 5, 5 from the top left, which is 795 from the bottom, hits no button and
        // plays nothing, so the count stays 1.
        press(activity, 5, 5);
        assertEquals(1, soundsPlayed(activity));
    }

    @Test
    public void pressesAreCountedAcrossRunsWithATipEveryFifth() throws Exception {
        AndroidLauncher activity = startGame();
        press(activity, 128, 272);
        // The first press shows "first time" and writes the total, 1, to pushCount.txt in the
        // app's files directory.
        assertEquals("You pressed this button first time.", ShadowToast.getTextOfLatestToast());
        File save = new File(activity.getFilesDir(), "pushCount.txt");
        assertEquals("1", new String(java.nio.file.Files.readAllBytes(save.toPath())));
        // Presses 2 to 5 land at another point, 300 from the bottom, yet the toast counts five, so
        // one total covers presses at both points.
        for (int i = 2; i <= 5; i++) press(activity, 354, 500);
        // The fifth press adds a second line, which is one of PushingCounter.TEXTINFO.
        String[] lines = ShadowToast.getTextOfLatestToast().split("\n");
        assertEquals("You pressed this button 5 times.", lines[0]);
        assertTrue(Arrays.asList(PushingCounter.TEXTINFO).contains(lines[1]));

        // A second launch in the same test reads the saved total, so its first press makes 6.
        AndroidLauncher again = startGame();
        press(again, 128, 272);
        assertEquals("You pressed this button 6 times.", ShadowToast.getTextOfLatestToast());
    }
}
