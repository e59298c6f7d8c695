/*
 * Launches NdkfoosActivity with a saved level and checks what start-up sets up. It reads the level
 * into BallView, records the screen size in pack_fun, and shows the game view full screen, with no
 * title, as the first child of the layout.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivotra.BvZ.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchReadsTheLevelAndShowsTheGameFullscreen() {
		// The level is written under "Lever" in the preferences file named "test" before launch,
		// which is where the activity reads it from.
		RuntimeEnvironment.getApplication().getSharedPreferences("test", 0).edit().putInt("Lever", 7).commit();
		NdkfoosActivity activity = Robolectric.setupActivity(NdkfoosActivity.class);

		assertEquals(7, BallView.gamelever);
		// pack_fun records the screen as 480 by 800, the same width that the bitmap loaders scale
		// to.
		assertEquals(480, pack_fun.screenwide);
		assertEquals(800, pack_fun.screenhight);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup layout = activity.findViewById(R.id.layout);
		assertSame(activity.bv, layout.getChildAt(0));
		assertSame(activity.bv, pack_fun.bv);
	}
}
