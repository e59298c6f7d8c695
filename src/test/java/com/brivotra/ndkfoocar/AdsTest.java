/*
 * Checks that pack_fun.showAD, called from a thread other than the main one, reaches the
 * interstitial only once the main looper runs. The listener counts each onAdOpened it gets.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void showAdFromTheGameThreadShowsTheLoadedInterstitial() throws Exception {
		NdkfoosActivity activity = Robolectric.setupActivity(NdkfoosActivity.class);
		final int[] opened = {0};
		activity.mInterstitialAd.setAdListener(new AdListener() {
			public void onAdOpened() {
				opened[0]++;
			}
		});

		Thread core = new Thread(pack_fun::showAD);
		core.start();
		core.join();
		// The game thread has finished, yet nothing has opened, so the show is left waiting on the
		// main looper. Idling the looper then delivers exactly one open.
		assertEquals(0, opened[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, opened[0]);
	}
}
