/*
 * Sends keys, touches and gestures through the activity's dispatch methods, then reads them back
 * through pack_fun's String-returning queries. Several states last across exactly two WaitBlk
 * calls. The statics are reset before each test.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Keys, touch and gestures dispatched to the activity, read back through the core's input queries. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {
	NdkfoosActivity activity;
	/**
	 * Each touch advances this clock by 50 ms, so successive events are evenly spaced in time, as
	 * a double tap needs.
	 */
	long time = SystemClock.uptimeMillis();

	@Before
	public void start() {
		activity = Robolectric.setupActivity(NdkfoosActivity.class);
		// These input fields are static in pack_fun and persist between tests, so each one is put
		// back to a fixed value.
		pack_fun.flagkey = -1;
		pack_fun.flagstart = -1;
		pack_fun.pressed = -1;
		pack_fun.onflints = 4;
		pack_fun.flags = 0;
		pack_fun.doubleclick = 0;
		pack_fun.ndouble = 0;
		pack_fun.upsingle = 0;
	}

	void key(int action, int code) {
		activity.dispatchKeyEvent(new KeyEvent(action, code));
	}

	void touch(int action, float x, float y) {
		time += 50;
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	@Test
	public void eachKeyHoldsItsCodeAndReleaseClearsOnlyItsOwn() {
		int[] keys = {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT,
				KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B};
		@SuppressWarnings("unchecked")
		Supplier<String>[] queries = new Supplier[] {pack_fun::pressDown, pack_fun::pressUp, pack_fun::pressLeft,
				pack_fun::pressRight, pack_fun::pressA, pack_fun::pressB};
		for (int i = 0; i < keys.length; i++) {
			key(KeyEvent.ACTION_DOWN, keys[i]);
			// flagkey holds the index of the key pressed last, counting from 1: down 1, up 2, left
			// 3, right 4, A 5 and B 6.
			assertEquals(i + 1, pack_fun.flagkey);
			assertEquals("1", queries[i].get());
			key(KeyEvent.ACTION_UP, keys[i]);
			assertEquals("0", queries[i].get());
		}

		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		// Releasing A while left is still held leaves left reported as pressed.
		assertEquals("1", pack_fun.pressLeft());
	}

	@Test
	public void atTheStartAReleaseStoresItsCodeForTwoFrames() {
		// With flagstart at -2 and runcount at 0, a release holds its key for two WaitBlk calls.
		// After that flagstart returns to -1.
		pack_fun.flagstart = -2;
		pack_fun.runcount = 0;
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("1", pack_fun.pressRight());
		pack_fun.WaitBlk();
		assertEquals("1", pack_fun.pressRight());
		pack_fun.WaitBlk();
		assertEquals("0", pack_fun.pressRight());
		assertEquals(-1, pack_fun.flagstart);
	}

	@Test
	public void backIsReportedOnReleaseAndTheGameStaysOpen() {
		pack_fun.setback();
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back is reported on its release, not its press, and the activity does not finish.
		assertEquals("0", pack_fun.pressback());
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertEquals("1", pack_fun.pressback());
		assertFalse(activity.isFinishing());
		pack_fun.setback();
		assertEquals("0", pack_fun.pressback());
	}

	@Test
	public void aTapIsPressedThenReleasedOverTwoFrames() {
		// With no touch recorded, both coordinates read "n".
		pack_fun.Ontrouch = null;
		assertEquals("n", pack_fun.touchGetX());
		assertEquals("n", pack_fun.touchGetY());

		touch(MotionEvent.ACTION_DOWN, 150, 268);
		assertEquals("1", pack_fun.pressDownd());
		assertEquals("1", pack_fun.long_presskey());
		// short_presskey reports a press once; the second query already returns "0".
		assertEquals("1", pack_fun.short_presskey());
		assertEquals("0", pack_fun.short_presskey());
		// (268 + 32) / 1.5 in the 320-wide layout that is 576 high
		assertEquals("100.0", pack_fun.touchGetX());
		// The screen y of 268 plus 32 is 300, and 300 divided by 1.5 gives 200.
		assertEquals("200.0", pack_fun.touchGetY());

		touch(MotionEvent.ACTION_UP, 150, 268);
		assertEquals("0", pack_fun.pressDownd());
		assertEquals("1", pack_fun.pressDwns());
		assertEquals("1", pack_fun.singup());
		// pressed moves from 2 at the release to 3 after the next WaitBlk. long_presskey holds for
		// one more frame, then clears.
		assertEquals(2, pack_fun.pressed);
		pack_fun.GetCanvas();
		pack_fun.WaitBlk();
		assertEquals(3, pack_fun.pressed);
		assertEquals("1", pack_fun.long_presskey());
		assertEquals("1", pack_fun.short_presskey());
		assertEquals("0", pack_fun.pressDwns());
		pack_fun.WaitBlk();
		assertEquals("0", pack_fun.long_presskey());
		assertEquals("0", pack_fun.singup());
	}

	@Test
	public void aPressDuringTheFrameSurvivesIntoTheNext() {
		// A press and a release that both fall between GetCanvas and WaitBlk must still show in
		// the following frame, until setpressdown clears it.
		pack_fun.pressdown = 0;
		pack_fun.GetCanvas();
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_UP, 10, 10);
		pack_fun.WaitBlk();
		assertEquals("1", pack_fun.pressDwns());
		pack_fun.setpressdown();
		assertEquals("0", pack_fun.pressDwns());
	}

	@Test
	public void aDoubleTapShowsForTwoFrames() {
		touch(MotionEvent.ACTION_DOWN, 150, 268);
		touch(MotionEvent.ACTION_UP, 150, 268);
		touch(MotionEvent.ACTION_DOWN, 150, 268);
		// A second down 50 ms after the first tap counts as a double tap, and it records the tap
		// point in layout units.
		assertEquals("1", pack_fun.doubleclick());
		assertEquals("100.0", pack_fun.GetDoubleX());
		assertEquals("200.0", pack_fun.GetDoubleY());
		pack_fun.WaitBlk();
		assertEquals("1", pack_fun.doubleclick());
		pack_fun.WaitBlk();
		assertEquals("0", pack_fun.doubleclick());

		touch(MotionEvent.ACTION_UP, 150, 268);
		// setbackDouble clears the double tap at once, without waiting for frames.
		pack_fun.setbackDouble();
		assertEquals("0", pack_fun.doubleclick());
	}

	@Test
	public void aFlingGivesItsDirectionForTwoFrames() {
		// Each row gives start x and y, then end x and y, for a right, left, up and down fling,
		// which Getford reports as directions 0 to 3.
		float[][] flings = {{100, 300, 400, 320}, {400, 300, 100, 320}, {200, 600, 220, 200}, {200, 200, 220, 600}};
		for (int direction = 0; direction < 4; direction++) {
			float[] f = flings[direction];
			touch(MotionEvent.ACTION_DOWN, f[0], f[1]);
			touch(MotionEvent.ACTION_MOVE, (f[0] + f[2]) / 2, (f[1] + f[3]) / 2);
			touch(MotionEvent.ACTION_UP, f[2], f[3]);
			assertEquals(String.valueOf(direction), pack_fun.Getford());
			// GetX and GetY return the fling's start point, converted with the same 1.5 scale and
			// 32 offset as a tap.
			assertEquals(String.valueOf(f[0] / 1.5f), pack_fun.GetX());
			assertEquals(String.valueOf((f[1] + 32) / 1.5f), pack_fun.GetY());
			pack_fun.WaitBlk();
			assertEquals(String.valueOf(direction), pack_fun.Getford());
			pack_fun.WaitBlk();
			// "4" means that no fling is active.
			assertEquals("4", pack_fun.Getford());
		}
	}
}
