package com.brivotra.ndkfoocar;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game in Robolectric, its host here: `mvn -q test -Dtest=StartGame`. It plays the
 * device's part alone: the screen (ShadowGameSurface), the surface's creation, and window focus,
 * taken away after a second to end the game loop. The last frame is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void play() throws Exception {
		NdkfoosActivity activity = GameLoopTest.play();
		Thread.sleep(1000);
		activity.bv.onWindowFocusChanged(false);
		BallView.draws.join();
		File picture = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			ShadowGameSurface.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(ShadowGameSurface.posted + " frames posted; the last one is in " + picture.getAbsolutePath());
	}
}
