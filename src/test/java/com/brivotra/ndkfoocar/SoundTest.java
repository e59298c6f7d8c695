/*
 * Plays sound through pack_fun: music through a MediaPlayer, and effects through DRM's SoundPool.
 * A sound can be named by its slot in DRM.soundname or by its raw id, and both must choose the
 * same sound.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.brivotra.BvZ.R;
import com.brivotra.spec.DRM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** Music through the MediaPlayer and effects through the SoundPool, from the game's sound table. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Before
	public void start() {
		// The host's part: Robolectric's player is told that every source is playable.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Start-up comes first, then the sound table is loaded into a new SoundPool that playDRM
		// plays from.
		NdkfoosActivity activity = Robolectric.setupActivity(NdkfoosActivity.class);
		new DRM().Inital_DRM(activity);
	}

	@Test
	public void musicPlaysByIndexOrRawIdLoopedOrNotAndStops() {
		// The second argument to playSound sets looping: 1 loops and 0 does not.
		pack_fun.playSound(0, 1);
		MediaPlayer music = pack_fun.mMediaPlayer;
		assertTrue(music.isLooping());
		assertEquals("1", pack_fun.isplaying());

		pack_fun.playSound(1, 0);
		// Starting another sound ends the earlier player, and pack_fun.mMediaPlayer then holds the
		// new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		assertFalse(pack_fun.mMediaPlayer.isLooping());
		Object effectByIndex = shadowOf(pack_fun.mMediaPlayer).getDataSource();
		pack_fun.playSound(R.raw.effect, 0);
		// Slot 1 and R.raw.effect give the same data source, and it differs from the music's.
		assertEquals(effectByIndex, shadowOf(pack_fun.mMediaPlayer).getDataSource());
		assertNotEquals(shadowOf(music).getDataSource(), effectByIndex);

		pack_fun.StopSound();
		assertEquals("0", pack_fun.isplaying());
	}

	@Test
	public void effectsPlayTheSameSoundByIndexOrRawId() {
		ShadowSoundPool pool = shadowOf(DRM.soundPool);
		// Slot 1 plays only the effect, and so does its raw id after the record is cleared.
		pack_fun.playDRM(1);
		assertTrue(pool.wasResourcePlayed(R.raw.effect));
		assertFalse(pool.wasResourcePlayed(R.raw.music));
		pool.clearPlayed();
		pack_fun.playDRM(R.raw.effect);
		assertTrue(pool.wasResourcePlayed(R.raw.effect));
		assertFalse(pool.wasResourcePlayed(R.raw.music));
	}
}
