/*
 * Runs the real game loop in Robolectric. play() launches the activity and reports the surface as
 * created, then waits until the draw thread has posted frames. Losing window focus ends that
 * thread. Gaining focus again, or recreating the surface, must start a new one.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.brivotra.spec.ACT;
import com.brivotra.spec.DRM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameLoopTest {
	// The road is decoded as RGB_565 (GetBitSCR), which turns its 90, 90, 90 into 90, 89, 90.
	static final int LOGO = Color.rgb(30, 60, 200), ROAD = Color.rgb(90, 89, 90), CAR = Color.rgb(220, 30, 30);

	/** Starts the game and reports its surface created, as the device does, until the core has drawn frames. */
	static NdkfoosActivity play() throws InterruptedException {
		NdkfoosActivity activity = Robolectric.setupActivity(NdkfoosActivity.class);
		// posted is static and counts every frame since class load, so it is zeroed before each
		// wait.
		ShadowGameSurface.posted = 0;
		((ShadowGameSurface.Holder) activity.bv.getHolder()).create();
		// The loop waits at most 500 times 10 ms, about five seconds, for five frames, and then
		// returns either way.
		for (int i = 0; i < 500 && ShadowGameSurface.posted < 5; i++) {
			Thread.sleep(10);
		}
		return activity;
	}

	@Test
	public void surfaceStartsTheLoopThatShowsTheLogoThenTheCoresFrames() throws Exception {
		NdkfoosActivity activity = play();
		// The thread is captured before focus is lost, so the join waits on the loop that is
		// running now.
		DrawThread thread = BallView.draws;
		activity.bv.onWindowFocusChanged(false);
		thread.join(5000);

		assertFalse(thread.isAlive());
		assertTrue(ShadowGameSurface.posted >= 5);
		assertEquals(LOGO, ShadowGameSurface.firstFrame.getPixel(240, 400));
		// Slot 99, the logo, is recycled once the loop has moved on from it. Slots 0 and 1 hold
		// the loaded road and car.
		assertTrue(ACT.ArrysBitMap[99].isRecycled());
		assertEquals(320, ACT.ArrysBitMap[ACT.local_arry[0]].getWidth());
		assertEquals(64, ACT.ArrysBitMap[ACT.local_arry[1]].getWidth());
		// Non-zero SoundPool ids show that the loop's start-up also loaded both sounds.
		assertNotEquals(0, DRM.DRMflag[0]);
		assertNotEquals(0, DRM.DRMflag[1]);
		// The car at 40, 550 less its anchor (32, 64), scaled by 1.5 and raised by 32: x 24 to 96, y 709 to 781.
		assertEquals(ROAD, ShadowGameSurface.screen.getPixel(240, 400));
		// The point (60, 745) lies inside the car's span of x 24 to 96 and y 709 to 781. The
		// points 700 and 100 fall just outside it, above and to the right.
		assertEquals(CAR, ShadowGameSurface.screen.getPixel(60, 745));
		assertEquals(ROAD, ShadowGameSurface.screen.getPixel(60, 700));
		assertEquals(ROAD, ShadowGameSurface.screen.getPixel(100, 745));
	}

	@Test
	public void focusOrASurfaceBackAfterTheLoopEndedStartsItAgain() throws Exception {
		NdkfoosActivity activity = play();
		activity.bv.onWindowFocusChanged(false);
		BallView.draws.join(5000);
		// Regaining focus after the thread has ended must start a fresh loop.
		activity.bv.onWindowFocusChanged(true);
		assertFrames();

		activity.bv.onWindowFocusChanged(false);
		BallView.draws.join(5000);
		((ShadowGameSurface.Holder) activity.bv.getHolder()).create();
		assertFrames();
		activity.bv.onWindowFocusChanged(false);
		BallView.draws.join(5000);
	}

	/**
	 * Waits up to about five seconds for five more frames, then requires both the frames and a
	 * live draw thread.
	 */
	static void assertFrames() throws InterruptedException {
		int before = ShadowGameSurface.posted;
		for (int i = 0; i < 500 && ShadowGameSurface.posted < before + 5; i++) {
			Thread.sleep(10);
		}
		assertTrue(BallView.draws.isAlive());
		assertTrue(ShadowGameSurface.posted >= before + 5);
	}

	@Test
	public void focusLostStopsTheLoopAndMutesTheMusicFocusBackRestoresThem() {
		// Robolectric's MediaPlayer cannot prepare a source unless a media info provider is set.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		NdkfoosActivity activity = Robolectric.setupActivity(NdkfoosActivity.class);
		pack_fun.playSound(0, 1);

		activity.bv.onWindowFocusChanged(false);
		// Losing focus sets DrawThread.flag to 0 and pack_fun.sleeps to 1, and it mutes the music
		// to volume 0. Regaining focus reverses all three.
		assertEquals(0, DrawThread.flag);
		assertEquals(1, pack_fun.sleeps);
		assertEquals(0f, shadowOf(pack_fun.mMediaPlayer).getLeftVolume(), 0f);

		activity.bv.onWindowFocusChanged(true);
		assertEquals(1, DrawThread.flag);
		assertEquals(0, pack_fun.sleeps);
		assertEquals(1f, shadowOf(pack_fun.mMediaPlayer).getRightVolume(), 0f);
	}
}
