/*
 * Drives pack_fun's helper calls against a running activity: the bitmap loaders, Random, callapk,
 * ShowMessage and Exit. Each test launches NdkfoosActivity first, because the calls work through
 * it.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.brivotra.BvZ.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The bitmap loaders and the core's other calls. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
	@Test
	public void bitmapsAreDecodedScaledAndCut() {
		Robolectric.setupActivity(NdkfoosActivity.class);
		// A fully transparent corner pixel shows that GetBitMap keeps the car's alpha channel.
		assertEquals(0, Color.alpha(pack_fun.GetBitMap(R.drawable.car).getPixel(0, 0)));

		Bitmap block = pack_fun.GetBitBlk(R.drawable.road);
		// The 480 width is the road's 320-wide layout width scaled to the 480-wide screen that
		// LaunchTest expects. The test takes the height of 968 as given.
		assertEquals(480, block.getWidth());
		assertEquals(968, block.getHeight());

		// The car is clear around its 48 by 48 body, which the cut starts at.
		Bitmap cut = pack_fun.GetAsmallBitmap(R.drawable.car, 8, 8, 48, 48);
		// GetAsmallBitmap(id, left, top, width, height) returns a bitmap of exactly width by
		// height. Both opposite corners are car-coloured, so the cut lies wholly inside the body.
		assertEquals(48, cut.getWidth());
		assertEquals(48, cut.getHeight());
		assertEquals(GameLoopTest.CAR, cut.getPixel(0, 0));
		assertEquals(GameLoopTest.CAR, cut.getPixel(47, 47));
	}

	@Test
	public void randomStaysBelowItsRange() {
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 200; i++) {
			// Random returns its value as a String, which must parse as an int below the range it
			// was given.
			int value = Integer.parseInt(pack_fun.Random(3));
			assertTrue(value >= 0 && value < 3);
			seen[value] = true;
		}
		// Across 200 draws each of the three values must appear at least once, which rules out a
		// generator stuck on one value.
		assertTrue(seen[0] && seen[1] && seen[2]);
	}

	@Test
	public void callApkStartsTheCompanionGame() {
		NdkfoosActivity activity = Robolectric.setupActivity(NdkfoosActivity.class);
		pack_fun.callapk();
		// callapk leaves the activity's Robolectric shadow holding the intent it started, and the
		// test reads it back from there.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.brivotra.ndkfoofish", started.getComponent().getPackageName());
		assertEquals("com.brivotra.ndkfoofish.NdkfoosActivity", started.getComponent().getClassName());
	}

	@Test
	public void showMessageToastsAndExitEndsTheProcess() {
		NdkfoosActivity activity = Robolectric.setupActivity(NdkfoosActivity.class);
		activity.ShowMessage("level clear");
		assertEquals("level clear", ShadowToast.getTextOfLatestToast());

		// Checking that the process is alive beforehand ties the kill to Exit and not to anything
		// earlier.
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		pack_fun.Exit();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
